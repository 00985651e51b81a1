/*
 * Dialog button handler for LoginPage that cancels the dialog it is attached to, whichever button
 * index is passed.
 */
package com.nd.commplatform.account.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final LoginPage owner;

    CancelDialogListener(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }
}
