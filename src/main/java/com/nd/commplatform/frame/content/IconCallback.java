/*
 * Delivers a loaded avatar to UserInfoPage: it ends the loading state first, then sets the bitmap
 * if one came back.
 */
package com.nd.commplatform.frame.content;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class IconCallback extends NdCallbackListener {
    final UserInfoPage owner;

    IconCallback(UserInfoPage _outer) {
        super();
        owner = _outer;
    }

    @Override
    public final void callback(int code, Object data) {
        NdIcon icon = (NdIcon) data;
        // Cleared before the null checks, so a failed or empty icon reply still ends the loading
        // state.
        owner.notifyLoadStatus(false);
        Bitmap iconBitmap = icon != null ? icon.getImg() : null;
        if (iconBitmap != null) {
            owner.avatarView.setImageBitmap(iconBitmap);
        }
    }
}
