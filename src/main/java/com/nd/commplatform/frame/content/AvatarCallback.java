/*
 * Sets the owner page's settings icon to a loaded icon's bitmap, keeping the current image when
 * the icon has no bitmap.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class AvatarCallback extends NdCallbackListener {
	AvatarCallback(UserInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object object) {
		NdIcon icon = (NdIcon) object;
		if (icon.getImg() != null) {
			owner.settingsIcon.setImageBitmap( icon.getImg() );
		}
	}

	/** Outer instance */
	final UserInfoPage owner;
}
