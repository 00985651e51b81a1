/*
 * Chooses which picker LoginPage shows on click: showAccountPicker when AccountHistory.userNames
 * is null or empty, showHistoryPicker when it holds at least one name.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.util.AccountHistory;

final class PlatformSwitchClickListener implements View.OnClickListener {
    final LoginPage owner;

    private PlatformSwitchClickListener(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    PlatformSwitchClickListener(LoginPage loginpage, byte byte0) {
        this(loginpage);
    }

    @Override
    public final void onClick(View v) {
        if (AccountHistory.userNames == null || AccountHistory.userNames.size() == 0) {
            owner.showAccountPicker();
        } else {
            owner.showHistoryPicker();
        }
    }
}
