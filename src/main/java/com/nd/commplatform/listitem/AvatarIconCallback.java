/*
 * Applies a loaded portrait to a BaseUserHolder row header and records the icon's checksum on the
 * holder's wrapper.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class AvatarIconCallback extends NdCallbackListener {

	final BaseUserHolder owner;

	AvatarIconCallback(BaseUserHolder owner) {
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
			} else if (icon.getCheckSum() != null) {
				owner.wrapper._setChecksum(icon.getCheckSum());
			}
		}
	}
}
