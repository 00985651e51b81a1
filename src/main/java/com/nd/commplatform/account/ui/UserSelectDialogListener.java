/*
 * Applies a name picked in LoginPage's history dialog. If the page has a loginConfig and the
 * picked name differs from the one typed, the password field is updated. It gets the config's
 * password when the config is for the picked name, saves passwords and has a password, and is
 * cleared otherwise. The name is then set with the text watcher detached and the cursor at the
 * end.
 */
package com.nd.commplatform.account.ui;

import android.content.DialogInterface;

import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.EditTextHelper;

final class UserSelectDialogListener implements DialogInterface.OnClickListener {
    final LoginPage owner;

    UserSelectDialogListener(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int pos) {
        if (AccountHistory.userNames != null && pos < AccountHistory.userNames.size()) {
            String selUserName = owner.userNameInput.getText().toString();
            String newUserName = ((String) AccountHistory.userNames.get(pos)).toString();
            // Example: with a config for bob that saves his password and alice in the field,
            // picking bob fills in bob's password, picking carol clears it, and picking alice
            // again leaves the password as typed.
            if (owner.loginConfig != null && (selUserName == null || newUserName == null || !newUserName.equals(selUserName))) {
                String cfgUserName = owner.loginConfig.getUserName();
                String cfgPassword = owner.loginConfig.getPassword();
                boolean isSavePassword = owner.loginConfig.isSavePassword();
                if (cfgUserName != null && cfgUserName.equals(newUserName) && isSavePassword && cfgPassword != null)
                    owner.passwordInput.setText(cfgPassword);
                else
                    owner.passwordInput.setText(null);
            }
            EditTextHelper.detachWatcher(owner.userNameInput);
            owner.userNameInput.setText(newUserName);
            owner.userNameInput.setSelection(owner.userNameInput.getText().length());
            EditTextHelper.attachWatcher(owner.userNameInput);
            dialoginterface.cancel();
        } else {
            dialoginterface.cancel();
        }
    }
}
