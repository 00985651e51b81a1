/*
 * Receives a loaded portrait for a PayFriendHolder, saving the icon's checksum on the holder's
 * data and showing the bitmap in its portrait view. A null icon or bitmap changes nothing.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class PortraitCallback extends NdCallbackListener {
	final PayFriendHolder owner;

	PortraitCallback(PayFriendHolder owner) {
		this.owner = owner;
	}

	@Override
	public void callback(int code, Object arg1) {
		NdIcon icon = (NdIcon) arg1;
		if (icon != null) {
			Bitmap img = icon.getImg();
			if (img != null) {
				owner.data.setCheckSum(icon.getCheckSum());
				owner.item.mViewPortrait.setImageBitmap(img);
			}
		}
	}
}
