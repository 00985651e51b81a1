/*
 * Shows a loaded avatar in the owning PersonalInfoContent. When the load finishes the indicator is
 * cleared, and if an image came back it replaces the placeholder hint.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdIcon;

final class LoadIconCallback extends NdCallbackListener {
	final PersonalInfoContent owner;

	LoadIconCallback(PersonalInfoContent owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int ndErrorCode, Object object) {
		NdIcon icon = (NdIcon) object;
		this.owner.notifyLoadStatus(false);
		// Only a non-null icon with a bitmap changes the views, whatever the error code. 8 is
		// View.GONE and 0 is View.VISIBLE.
		if (icon != null && icon.getImg() != null) {
			this.owner.avatarImage.setImageBitmap(icon.getImg());
			this.owner.avatarLayout.setBackgroundDrawable(null);
			this.owner.avatarHint.setVisibility(8);
			this.owner.avatarImage.setVisibility(0);
			this.owner.avatarTip.setVisibility(0);
		}
	}
}
