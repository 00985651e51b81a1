/*
 * Shows a loaded achievement icon in the owner's icon view, converted to gray while the
 * achievement is still locked.
 */
package com.nd.commplatform.frame.content;

import android.graphics.Bitmap;

import com.nd.commplatform.GrayDrawableHelper;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class AchievementIconCallback extends NdCallbackListener {
	AchievementIconCallback(AchievementDetailContent owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object object) {
		NdIcon icon = (NdIcon) object;
		// Ignores the result unless the load succeeded (code 0) and produced an icon.
		if (icon == null || code != 0) {
			return ;
		}
		Bitmap bitmap = icon.getImg();
		if (bitmap != null) {
			// The icon's checksum is stored on the achievement info only when a bitmap came back.
			owner.achieveInfo.setCheckSum(icon.getCheckSum());
			if (!owner.achieveInfo.isUnlock()) {
				owner.achievementIcon.setImageBitmap(
						GrayDrawableHelper.toGray( bitmap ) );
			} else {
				owner.achievementIcon.setImageBitmap(bitmap);
			}
		}
	}

	/** Outer instance */
	final AchievementDetailContent owner;
}
