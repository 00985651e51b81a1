/*
 * Stores the third-party platform list on LoginPage and asks the page to show the choices. On
 * failure the list becomes an empty Vector rather than null. PlatformDetailClickListener then does
 * nothing, and PlatformAccountListCallback no longer calls requestAccountLogin.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.util.ErrorNotifier;

import java.util.List;
import java.util.Vector;

final class PlatformListCallback extends NdCallbackListener{
    final LoginPage owner;

    PlatformListCallback(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    @Override
    public final void callback(int code, Object obj) {
        List list = (List) obj;
        owner.notifyLoadStatus(false);
        if (code == 0) {
            owner.platformList = list;
            owner.showPlatformChoices(owner.platformList);
        } else {
            owner.platformList = new Vector<NdThirdPartyPlatform>();
            ErrorNotifier.show(owner.getContext(), code);
        }
    }
}
