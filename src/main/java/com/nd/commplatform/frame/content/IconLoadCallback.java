/*
 * Sets MyInfoPage's avatar to the loaded icon bitmap. A null icon or null image leaves the current
 * avatar unchanged.
 */
package com.nd.commplatform.frame.content;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class IconLoadCallback extends NdCallbackListener {
    final MyInfoPage owner;

    IconLoadCallback(MyInfoPage _outer) {
        super();
        owner = _outer;
    }

    /**
     * Unlike the UserInfoPage icon callback, this one does not change any loading state.
     */
    @Override
    public final void callback(int code, Object data) {
        NdIcon icon = (NdIcon) data;
        if (icon != null) {
            Bitmap iconBitmap = icon.getImg();
            if (iconBitmap != null) {
                owner.avatarView.setImageBitmap(iconBitmap);
            }
        }
    }
}
