/*
 * Puts a loaded platform icon into the owner's icon view, only when the code is 0 and a bitmap
 * came back; otherwise the current image stays.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class BindingIconCallback extends NdCallbackListener {

	final ThirdPartyPlatformView owner;

	BindingIconCallback(ThirdPartyPlatformView owner) {
		this.owner = owner;
	}
	
	@Override
	public void callback(int code, Object arg1) {
		NdIcon icon = (NdIcon)arg1;
		if (code == 0 && icon != null && icon.getImg() != null) {
			owner.platformIcon.setImageBitmap(icon.getImg());
		}
	}

}
