/*
 * Handles the reply to an avatar upload for PersonalInfoContent. The indicator is cleared. On
 * success the pending bitmap is dropped, a toast is shown and the returned checksum string is
 * stored in the cached user info.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

final class UpdateCheckSumCallback extends NdCallbackListener {
	final PersonalInfoContent owner;

	UpdateCheckSumCallback(PersonalInfoContent owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int ndErrorCode, Object object) {
		String checkSum = (String) object;
		this.owner.notifyLoadStatus(false);
		if (ndErrorCode == 0) {
			// pendingBitmap is cleared only on success, so after an error the owner still holds
			// it.
			this.owner.pendingBitmap = null;
			ErrorHandler.showToast(this.owner.getContext(), LabelStringIds.AVATAR_UPLOADED);
			NdUserInfo userInfo = PayProcessHelper.getInstance().getUserInfo();
			// With no cached user info the checksum is not kept anywhere.
			if (userInfo != null)
				userInfo.setCheckSum(checkSum);
		} else {
			ErrorHandler.showErrorCode(this.owner.getContext(), ndErrorCode);
		}
	}
}
