package com.nd.commplatform.account.ui;

import android.content.DialogInterface;

import java.util.Vector;

/**
 * Applies a name picked from a dialog backed by the Vector passed in at construction, indexing
 * that Vector rather than AccountHistory.userNames. Password handling matches
 * UserSelectDialogListener: for a name different from the typed one, a saved password in
 * loginConfig for that name is filled in, and otherwise the field is cleared. The name is then
 * written to the field and the dialog is cancelled.
 */
final class VectorUserSelectListener implements DialogInterface.OnClickListener {
    private final Vector items;
    final LoginPage owner;

    VectorUserSelectListener(LoginPage loginpage, Vector vector) {
        super();
        this.owner = loginpage;
        items = vector;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int pos) {
        String selUserName = owner.userNameInput.getText().toString();
        String newUserName = ((String) items.get(pos)).toString();
        // Example: with a config for bob that saves his password and alice typed, picking bob
        // fills in the password and picking carol clears it.
        if (owner.loginConfig != null && (selUserName == null || newUserName == null || !newUserName.equals(selUserName))) {
            String cfgUserName = owner.loginConfig.getUserName();
            String cfgPassword = owner.loginConfig.getPassword();
            boolean isSavePassword = owner.loginConfig.isSavePassword();
            if (cfgUserName != null && cfgUserName.equals(newUserName) && isSavePassword && cfgPassword != null)
                owner.passwordInput.setText(cfgPassword);
            else
                owner.passwordInput.setText(null);
        }
        owner.userNameInput.setText(newUserName);
        dialoginterface.cancel();
    }
}
