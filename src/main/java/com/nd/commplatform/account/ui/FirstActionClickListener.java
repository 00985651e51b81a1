/*
 * Click handler for HelpMenuPage that opens frame content 1003 with no parameters. The constructor
 * that takes a byte only forwards to the private one.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class FirstActionClickListener implements View.OnClickListener {
    final HelpMenuPage owner;

    private FirstActionClickListener(HelpMenuPage helpmenupage) {
        this.owner = helpmenupage;
    }

    FirstActionClickListener(HelpMenuPage helpmenupage, byte byte0) {
        this(helpmenupage);
    }

    @Override
    public final void onClick (View v) {
        FrameNavigator.showContent(
                1003, null);
    }
}
