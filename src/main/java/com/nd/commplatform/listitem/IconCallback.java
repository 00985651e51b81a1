/*
 * Receives the app icon load for an AppListHolder and paints it into that holder's header. When a
 * bitmap arrives, it also copies the icon's checksum back into the holder's current app info if a
 * record is still bound.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

class IconCallback extends NdCallbackListener {

    IconCallback(AppListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void callback(int code, Object object) {
        // The loader's result object is cast to NdIcon; a null result makes onIconLoaded do
        // nothing.
        NdIcon ndIcon = (NdIcon) object;
        onIconLoaded(code, ndIcon);
    }

    public void onIconLoaded(int code, NdIcon icon) {
        if (icon != null) {
            final Bitmap image = icon.getImg();
            if (image != null) {
            	// info is null after clear(), so the checksum is only written back while a record
            	// is bound.
            	if (holder.info != null)
            		holder.info.getAppInfo().setCheckSum(icon.getCheckSum());
                holder.item.mHeader.setImageBitmap(image);
            }
        }
    }

    final AppListHolder holder;
}
