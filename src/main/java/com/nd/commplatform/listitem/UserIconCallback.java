/*
 * Receives a loaded portrait for a UserFangleHolder. When a bitmap is present, it records the
 * icon's checksum on the holder's data and sets the header image; otherwise it does nothing.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class UserIconCallback extends NdCallbackListener {
    final UserFangleHolder owner;

    UserIconCallback(UserFangleHolder uh) {
        owner = uh;
    }

    @Override
    public final void callback(int code, Object arg1) {
        NdIcon icon = (NdIcon) arg1;
        if (icon != null) {
            Bitmap img = icon.getImg();
            if (img != null) {
                owner.data._setChecksum(icon.getCheckSum());
                owner.item.mHeader.setImageBitmap(img);
            }
        }
    }
}
