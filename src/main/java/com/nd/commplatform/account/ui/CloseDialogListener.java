package com.nd.commplatform.account.ui;

import android.content.DialogInterface;

/**
 * Button handler that cancels the dialog it was pressed in, using only the DialogInterface it
 * receives and not the stored LoginPage.
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {
    final LoginPage owner;

    CloseDialogListener(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }
}
