/*
 * Receives a loaded achievement icon for an AchievementUserHolder row. When the icon carries a
 * bitmap, it stores the icon's checksum on the holder's wrapper and shows the image in the row
 * header. The image is grayed while the wrapped achievement is still locked.
 */
package com.nd.commplatform.listitem;

import android.graphics.Bitmap;

import com.nd.commplatform.GrayDrawableHelper;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdAppAchieveInfo;
import com.nd.commplatform.entry.NdIcon;

final class AchieveIconCallback extends NdCallbackListener {
	final AchievementUserHolder owner;

	AchieveIconCallback(AchievementUserHolder owner) {
		this.owner = owner;
	}

	@Override
	public void callback(int code, Object arg1) {
		NdIcon icon = (NdIcon) arg1;
		if (icon != null) {
			Bitmap img = icon.getImg();
			if (img != null) {
				owner.wrapper._setChecksum(icon.getCheckSum());
				NdAppAchieveInfo ndAchieveInfo = (NdAppAchieveInfo) owner.getWrappedData();
				// A null wrapped achievement is treated as unlocked, so the image is then shown in
				// color.
				boolean gray = (ndAchieveInfo != null && !ndAchieveInfo.isUnlock());
				if (gray) {
					owner.item.mHeader.setImageBitmap(GrayDrawableHelper.toGray(img));
				} else {
					owner.item.mHeader.setImageBitmap(img);
				}
			}
		}
	}
}
