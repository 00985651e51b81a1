/*
 * Shows a loaded category icon in a LeaderBoardCategoryHolder row and copies its checksum onto the
 * row's rank info when that is present.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class CategoryIconCallback extends NdCallbackListener {
	final LeaderBoardCategoryHolder owner;

	CategoryIconCallback(LeaderBoardCategoryHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object arg1) {
		NdIcon icon = (NdIcon) arg1;
		// A null icon restores the default image, while an icon without a bitmap leaves the view
		// as it is.
		if (icon == null) {
			owner.showDefaultImage();
		} else {
			Bitmap img = icon.getImg();
			if (img != null) {
				if (owner.rankInfo != null)
					owner.rankInfo.setCheckSum(icon.getCheckSum());
				owner.item.mCategoryImage.setImageBitmap(img);
			}
		}
	}
}
