/*
 * Click handler that opens frame content 1006 with no parameters. It does not consult the
 * LoginPage it stores, and the constructor that takes a byte only forwards to the private one.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class SecondActionClickListener implements View.OnClickListener {
    
    final LoginPage owner;

    private SecondActionClickListener(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    SecondActionClickListener(LoginPage loginpage, byte byte0) {
        this(loginpage);
    }

    @Override
    public final void onClick(View v) {
        FrameNavigator.showContent(
                1006, null);
    }
}
