package com.cymefen.wordtutor.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Dialog button listener that dismisses the dialog and finishes the
 * host activity in sequence.
 */
final class FinishListener implements android.view.View.OnClickListener {

    private final Dialog dialog;

    private final Activity activity;

    FinishListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
