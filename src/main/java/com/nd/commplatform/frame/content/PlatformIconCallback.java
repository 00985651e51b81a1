/*
 * Puts a loaded platform icon into the row image view captured at construction. It does nothing if
 * the load failed or returned no bitmap.
 */
package com.nd.commplatform.frame.content;

import android.widget.ImageView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class PlatformIconCallback extends NdCallbackListener {
	PlatformIconCallback(ThirdPlatformListCallback owner, ImageView view) {
		this.owner = owner;
		imageView = view;
	}

	@Override
	public final void callback(int code, Object object) {
		NdIcon icon = (NdIcon) object;
		if (code != 0) {
			return ;
		}
		if (icon != null && icon.getImg() != null) {
			imageView.setImageBitmap( icon.getImg() );
		}
	}

	/** Image view */
	private final ImageView imageView;
	
	/** Outer instance */
	final ThirdPlatformListCallback owner;
}
