/*
 * Ends the personal info screen's loading state. It then applies the returned user info on code 0,
 * or shows the error for any other code. A null user info is still passed through on success.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.entry.NdUserInfo;

final class UserInfoCallback extends NdCallbackListener {

	final PersonalInfoContent owner;

	UserInfoCallback(PersonalInfoContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void callback(int code, Object arg1) {
		NdUserInfo userInfo = (NdUserInfo)arg1;
		owner.notifyLoadStatus(false);
		if (code == 0) {
			owner.applyUserInfo(userInfo);
		} else {
			ErrorHandler.showError(owner.getContext(), code);
		}
	}
	
}
