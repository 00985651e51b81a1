/*
 * Puts a loaded avatar bitmap into the owning profile view's avatar image. The result code is
 * ignored, and a null icon or null bitmap leaves the current image in place.
 */
package com.nd.commplatform.friend.ui;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class IconLoadCallback extends NdCallbackListener {
	
	IconLoadCallback(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;			
	
	public final void callback(int code, Object obj) {
		final NdIcon icon = (NdIcon) obj;
		if (icon != null) {
			final Bitmap img = icon.getImg();					
			if (img != null) {
				owner.avatarView.setImageBitmap(img);
			}
		}
	}
}
