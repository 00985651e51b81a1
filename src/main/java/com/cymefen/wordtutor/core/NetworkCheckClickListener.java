/*
 * Handles a dialog button that goes on to payment. With an item selected and a network connection
 * it calls WTHomeActivity.checkAccountAndPay; without a connection it closes the progress dialog
 * and shows a toast.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

final class NetworkCheckClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final WTHomeActivity home;
    
    NetworkCheckClickListener(WTHomeActivity paramCWTHomeActivity, Dialog paramDialog) {
        this.home = paramCWTHomeActivity;
        this.dialog = paramDialog;
    }
    
    @Override
    public final void onClick(View paramView) {
        if (this.home.selectedPosition != -1) {
            if (WTHomeActivity.isNetworkConnected(this.home)) {
                WTHomeActivity.checkAccountAndPay(this.home);
            }
            else {
                this.home.dismissProgressDialog();
                Toast.makeText(this.home, "哟西~~~没有网络也！", 0).show();
            }
        }
        // The dialog closes in every case, including when selectedPosition is -1.
        this.dialog.dismiss();
    }
}
