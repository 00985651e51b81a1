/*
 * Binds loaded user info to the owning FriendInfoFrame on a zero code and passes other codes to
 * ErrorHandler. Unlike UserInfoCallback, it leaves the loading state alone.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

final class UserInfoLoadCallback extends NdCallbackListener {
	
	UserInfoLoadCallback(FriendInfoFrame owner) {
		this.owner = owner;
	}

	final FriendInfoFrame owner;

	public final void callback(int code, Object obj) {
		final NdUserInfo userInfo = (NdUserInfo) obj;
		if (code == 0) {
			// Null info on success is skipped without any message.
			if (userInfo != null)
				owner.bindUserInfo(userInfo);			
		} else {			
			ErrorHandler.showError(owner.getContext(), code);
		}
	}		
	
}
