/*
 * Sets LoginPage's platform icon from a loaded NdIcon. Loading is cleared on every result, and a
 * failure code, a null icon or a missing bitmap leaves the current image in place.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class PlatformIconCallback extends NdCallbackListener {
    final LoginPage owner;

    PlatformIconCallback(LoginPage loginpage) {
        super();
        this.owner = loginpage;
    }

    @Override
    public final void callback(int code, Object obj) {
        NdIcon ndicon = (NdIcon) obj;
        owner.notifyLoadStatus(false);
        if (code == 0 && ndicon != null && ndicon.getImg() != null)
            owner.platformIcon.setImageBitmap(ndicon.getImg());
    }
}
