/*
 * Handles the account-list result requested by AccountLoginContent. It clears the loading state
 * and stores the names in the shared AccountHistory.userNames, then puts the first name in the
 * user name field and empties the password; a non-zero code is shown through ErrorNotifier.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.util.ErrorNotifier;

import java.util.ArrayList;
import java.util.Vector;

final class AccountListCallback extends NdCallbackListener {
    final AccountLoginContent owner;

    AccountListCallback(AccountLoginContent accountlogincontent) {
        super();
        this.owner = accountlogincontent;
    }

    @Override
    public final void callback(int code, Object obj) {
        // The cast runs before the code is checked, so obj must be an ArrayList or null even when
        // the request fails.
        ArrayList list = (ArrayList) obj;
        owner.notifyLoadStatus(false);
        if (code == 0) {
            if (list != null) {
                AccountHistory.userNames = list;
                if (list.size() > 0)
                    owner.userNameEdit.setText((CharSequence) list.get(0));
                owner.passwordEdit.setText(null);
                owner.clearFocus();
            } else {
                // A null result still replaces the history with an empty Vector, so _initContent
                // no longer sees null and does not fetch the list again.
                AccountHistory.userNames = new Vector<String>();
            }
        } else {
            ErrorNotifier.show(owner.getContext(), code);
        }
    }
}
