/*
 * Closes the dialog it was built with and returns to the home screen with flag 0x4000000
 * (FLAG_ACTIVITY_CLEAR_TOP), finishing the pay activity.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class PayDoneHomeClickListener implements View.OnClickListener {
    final WTPayAndEnterActivity activity;
    private final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first so it is not left attached to the activity that finish
        // closes.
        dialog.dismiss();
        Intent intent = new Intent(activity.activity, WTHomeActivity.class);
        intent.setFlags(0x4000000);
        activity.startActivity(intent);
        activity.finish();
    }

    PayDoneHomeClickListener(WTPayAndEnterActivity owner, Dialog shownDialog) {
        super();
        activity = owner;
        dialog = shownDialog;
    }
}
