/*
 * Finishes a profile save sent by SaveProfileClickListener. On success it shows a toast, copies
 * each non-null submitted field into the cached user info from PayProcessHelper, and goes back one
 * frame. On failure it shows the error for the code.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

final class SaveProfileCallback extends NdCallbackListener {
	/**
	 * Holds the values that were sent, so the cache is updated only after the server accepts them.
	 */
	private final NdUserInfo profileInfo;
	final SaveProfileClickListener owner;

	SaveProfileCallback(SaveProfileClickListener owner, NdUserInfo profileInfo) {
		this.owner = owner;
		this.profileInfo = profileInfo;
	}

	@Override
	public final void callback(int ndErrorCode, Object object) {
		this.owner.owner.notifyLoadStatus(false);
		if (ndErrorCode == 0) {
			ErrorHandler.showToast(this.owner.owner.getContext(), LabelStringIds.PROFILE_SAVED);
			NdUserInfo userInfo = PayProcessHelper.getInstance().getUserInfo();
			// With no cached user info the toast still shows, but nothing is copied and the frame
			// stays, since goBack sits inside this check.
			if (userInfo != null) {
				// Null fields are skipped so they keep the cached value. The click listener sets
				// every field, so only fields that were null at send time are left as cached.
				if (this.profileInfo.getNickName() != null)
					userInfo.setNickName(this.profileInfo.getNickName());
				if (this.profileInfo.getBornYear() != null)
					userInfo.setBornYear(this.profileInfo.getBornYear());
				if (this.profileInfo.getBornMonth() != null)
					userInfo.setBornMonth(this.profileInfo.getBornMonth());
				if (this.profileInfo.getBornDay() != null)
					userInfo.setBornDay(this.profileInfo.getBornDay());
				if (this.profileInfo.getSex() != null)
					userInfo.setSex(this.profileInfo.getSex());
				if (this.profileInfo.getProvince() != null)
					userInfo.setProvince(this.profileInfo.getProvince());
				if (this.profileInfo.getCity() != null)
					userInfo.setCity(this.profileInfo.getCity());
				if (this.profileInfo.getTrueName() != null)
					userInfo.setTrueName(this.profileInfo.getTrueName());
				FrameNavigator.goBack(null);
			}
		} else {
			ErrorHandler.showErrorCode(this.owner.owner.getContext(), ndErrorCode);
		}
	}
}
