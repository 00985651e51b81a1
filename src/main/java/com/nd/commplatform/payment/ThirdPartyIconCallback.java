/*
 * Sets a loaded icon on the image view given at construction, so each platform row needs its own
 * callback instance. A failed or empty result leaves that view as it is.
 */
package com.nd.commplatform.payment;

import android.widget.ImageView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdThirdPartyPlatform;

final class ThirdPartyIconCallback extends NdCallbackListener {
	final ThirdPartyPlatformListContent owner;

	private ImageView imageView;
	private NdThirdPartyPlatform platform;

	public ThirdPartyIconCallback(ThirdPartyPlatformListContent owner, ImageView imageView, NdThirdPartyPlatform platform) {
		this.owner = owner;
		this.imageView = imageView;
		this.platform = platform;
	}

	@Override
	public void callback(int code, Object arg1) {
		NdIcon icon = (NdIcon) arg1;
		if (code == 0 && icon != null && icon.getImg() != null) {
			imageView.setImageBitmap(icon.getImg());
		}
	}
	
}
