/*
 * Receives a loaded portrait for a LeaderboardRowHolder. When the icon has a bitmap, it stores the
 * checksum through the holder's wrapper and shows the image in the row header. A null icon or
 * bitmap leaves the row unchanged.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class PortraitIconCallback extends NdCallbackListener {
    final LeaderboardRowHolder owner;

    PortraitIconCallback(LeaderboardRowHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(int code, Object arg1) {
        NdIcon icon = (NdIcon) arg1;
        if (icon != null) {
            Bitmap img = icon.getImg();
            if (img != null) {
                owner.wrapper._setChecksum(icon.getCheckSum());
                owner.item.mHeader.setImageBitmap(img);
            }
        }
    }
}
