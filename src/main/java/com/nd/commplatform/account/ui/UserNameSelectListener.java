/*
 * Applies a name picked in AccountLoginContent's history dialog. It copies the name from
 * AccountHistory.userNames into the user name field, clears the password and closes the dialog. A
 * null list or an index past its end only closes the dialog.
 */
package com.nd.commplatform.account.ui;

import android.content.DialogInterface;

import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.EditTextHelper;

final class UserNameSelectListener implements DialogInterface.OnClickListener {
    final AccountLoginContent owner;

    UserNameSelectListener(AccountLoginContent accountlogincontent) {
        super();
        this.owner = accountlogincontent;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int pos) {
        if (AccountHistory.userNames != null && pos < AccountHistory.userNames.size()) {
            String str = ((String) AccountHistory.userNames.get(pos)).toString();
            owner.passwordEdit.setText(null);
            // The watcher is detached while the text is set and the cursor is moved to the end, so
            // it does not see this programmatic change.
            EditTextHelper.detachWatcher(owner.userNameEdit);
            owner.userNameEdit.setText(str);
            owner.userNameEdit.setSelection(owner.userNameEdit.getText().length());
            EditTextHelper.attachWatcher(owner.userNameEdit);
            dialoginterface.cancel();
        } else {
            dialoginterface.cancel();
        }
    }
}
