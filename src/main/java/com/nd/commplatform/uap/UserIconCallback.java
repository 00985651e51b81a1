/*
 * Applies a loaded avatar to ActivityUserViewHolder. When the icon has a bitmap, its checksum is
 * stored on both the holder's user info and its entry data, and the bitmap is shown in the user
 * view header.
 */
package com.nd.commplatform.uap;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class UserIconCallback extends NdCallbackListener {

    final ActivityUserViewHolder panel;

    UserIconCallback(ActivityUserViewHolder panel) {
        this.panel = panel;
    }

    @Override
    public final void callback(int code, Object nd) {
        NdIcon icon = (NdIcon) nd;
        if (null != icon) {
            Bitmap iconImg = icon.getImg();
            if (null != iconImg) {
                panel.userInfo.setCheckSum(icon.getCheckSum());
                panel.entryData.setChecksum(icon.getCheckSum());
                panel.userView.mHeader.setImageBitmap(iconImg);
            }
        }
    }
}
