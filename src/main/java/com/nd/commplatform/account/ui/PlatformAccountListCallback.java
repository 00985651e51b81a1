/*
 * Handles the account-list result for LoginPage. It clears the loading state, and on success calls
 * requestAccountLogin if no platform list has arrived yet. It then stores the names in
 * AccountHistory.userNames and passes them to restoreSavedAccount. A null list becomes an empty
 * Vector, and an error code goes to ErrorNotifier.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.util.ErrorNotifier;

import java.util.ArrayList;
import java.util.Vector;

final class PlatformAccountListCallback extends NdCallbackListener {
    final LoginPage owner;

    PlatformAccountListCallback(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    @Override
    public final void callback(int code, Object obj) {
        ArrayList arraylist = (ArrayList) obj;
        owner.notifyLoadStatus(false);
        if (code == 0) {
            // Only a null platformList triggers this; the empty Vector that PlatformListCallback
            // stores on failure does not.
            if (owner.platformList == null)
                owner.requestAccountLogin();
            if (arraylist != null) {
                AccountHistory.userNames = arraylist;
                owner.restoreSavedAccount(arraylist);
            } else {
                AccountHistory.userNames = new Vector<String>();
            }
        } else {
            ErrorNotifier.show(owner.getContext(), code);
        }
    }
}
