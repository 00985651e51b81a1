/*
 * Handles an icon result for ActivityDescriptionPlusImageHolder the way AltHeaderIconCallback does
 * for the simple holder. A non-null bitmap goes into the description view's header, and the icon's
 * checksum goes to the entry's setTitle.
 */
package com.nd.commplatform.uap;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.uap.widget.NdActivityDescriptionPlusImageView;

final class HeaderIconCallback extends NdCallbackListener {

    final ActivityDescriptionPlusImageHolder panel;

    HeaderIconCallback(ActivityDescriptionPlusImageHolder panel) {
        this.panel = panel;
    }

    @Override
    public final void callback(int code, Object nd) {
        NdIcon icon = (NdIcon) nd;
        if (null != icon) {
            Bitmap iconImg = icon.getImg();
            if (null != iconImg) {
                ((NdActivityDescriptionPlusImageView) panel.descView)
                        .mHeader.setImageBitmap(iconImg);
                ((ActivityNamedEntry) panel.entry).setTitle(icon.getCheckSum());
            }
        }
    }

}
