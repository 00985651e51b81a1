/*
 * Dismisses its dialog when the button is clicked and does nothing else; the home activity
 * reference is stored but never read in onClick.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final WTHomeActivity home;
    
    CancelDialogListener(WTHomeActivity paramCWTHomeActivity, Dialog paramDialog) {
        this.home = paramCWTHomeActivity;
        this.dialog = paramDialog;
    }
    
    @Override
    public final void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
