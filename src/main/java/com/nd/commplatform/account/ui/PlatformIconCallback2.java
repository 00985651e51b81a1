/*
 * Sets the icon fetched for a platform on its ImageView once the request succeeds.
 */
package com.nd.commplatform.account.ui;

import android.widget.ImageView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdThirdPartyPlatform;

final class PlatformIconCallback2 extends NdCallbackListener {
	public PlatformIconCallback2(PlatformListPage mPanel, ImageView icon,
			NdThirdPartyPlatform platform) {
		this.mPanel = mPanel;
		this.icon = icon;
		this.platform = platform;
	}

	@Override
	public final void callback(int code, Object data) {
		NdIcon thumb = (NdIcon) data;
		// Needs code 0, a non-null NdIcon and a non-null bitmap; on any other result the ImageView
		// keeps its current image and no error is shown.
		if (code == 0 && thumb != null && thumb.getImg() != null) {
			icon.setImageBitmap(thumb.getImg());
		}
	}
	
	private ImageView icon;
	private NdThirdPartyPlatform platform;
	final PlatformListPage mPanel;
}
