/*
 * Receives the login result that LoginClickListener starts. It clears LoginPage's loading state;
 * on code 0 it records the login in AccountHistory and pops the current content, and any other
 * code is shown through ErrorNotifier.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.util.ErrorNotifier;

final class LoginCallback extends NdCallbackListener {
    final LoginClickListener owner;

    LoginCallback(LoginClickListener loginclicklistener) {
        super();
        this.owner = loginclicklistener;
    }

    @Override
    public final void callback(int code, Object obj) {
        owner.owner.notifyLoadStatus(false);
        if (code == 0) {
            AccountHistory.recordLogin(1, code);
            FrameNavigator.popContent();
        } else {
            ErrorNotifier.show(owner.owner.getContext(), code);
        }
    }
}
