/*
 * Closes its dialog and then the home activity's progress dialog, so the progress indicator does
 * not stay on screen after the dialog is gone.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final WTHomeActivity home;
    
    DismissDialogListener(WTHomeActivity paramCWTHomeActivity, Dialog paramDialog) {
        this.home = paramCWTHomeActivity;
        this.dialog = paramDialog;
    }
    
    @Override
    public final void onClick(View paramView) {
        this.dialog.dismiss();
        this.home.dismissProgressDialog();
    }
}
