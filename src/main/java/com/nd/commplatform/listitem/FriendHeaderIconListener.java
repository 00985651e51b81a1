/*
 * When a header icon load finishes, copies the icon's checksum into the invite-friend holder's
 * data and shows the bitmap in the holder's header view.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class FriendHeaderIconListener extends NdCallbackListener {
	final InviteFriendHolder parent;

	FriendHeaderIconListener(InviteFriendHolder user) {
		parent = user;
	}

	/**
	 * The result code is ignored; a null icon or missing bitmap leaves the header and checksum
	 * unchanged.
	 */
	@Override
	public final void callback(int code, Object data) {
		NdIcon icon = (NdIcon) data;
		if (icon != null) {
			Bitmap icondata = icon.getImg();
			if (icondata != null) {
				parent.data._setChecksum(icon.getCheckSum());
				parent.item.mHeader.setImageBitmap(icondata);
			}
		}
	}
}
