/*
 * Handles an app icon load reply for one list row: if the reply holds a bitmap, the icon's
 * checksum is saved in the row's data and the bitmap is shown in the row header.
 */
package com.nd.commplatform.message.usermsg;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

 final class IconCallback extends NdCallbackListener {
	final MessageItemHolder holder;
	
	IconCallback(MessageItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void callback(int code, Object arg1) {
		NdIcon icon = (NdIcon)arg1;
		if(icon != null) {
			Bitmap icBmp = icon.getImg();
			if(icBmp != null) {
				holder.data._setChecksum(icon.getCheckSum());
				holder.item.mHeader.setImageBitmap(icBmp);
			}
		}
	}
}
