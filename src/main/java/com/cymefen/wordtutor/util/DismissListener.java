package com.cymefen.wordtutor.util;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog button listener that simply dismisses the bound dialog.
 */
final class DismissListener implements android.view.View.OnClickListener {

    private final Dialog dialog;

    DismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
