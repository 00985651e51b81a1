/*
 * Opens platform details from LoginPage according to how many third-party platforms the page
 * holds. With none it does nothing. With one it opens content 1008 with that platform under key
 * "platform" in params 4002. With more it opens content 1005 with the whole list under "list" in
 * params 4001.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;

final class PlatformDetailClickListener implements View.OnClickListener {
    final LoginPage owner;

    private PlatformDetailClickListener(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    PlatformDetailClickListener(LoginPage loginpage, byte byte0) {
        this(loginpage);
    }

    @Override
    public final void onClick(View v) {
        // A null or empty list, such as the empty Vector stored after a failed platform request,
        // makes the click do nothing.
        if (owner.platformList != null && owner.platformList.size() != 0) {
            if (1 == owner.platformList.size()) {
                ContentParams params = new ContentParams(
                        4002);
                params.putValue("platform", owner.platformList.get(0));
                FrameNavigator.showContent(1008, params);
            } else {
                ContentParams params = new ContentParams(
                        4001);
                params.putValue("list", owner.platformList);
                FrameNavigator.showContent(1005, params);
            }
        }
    }
}
