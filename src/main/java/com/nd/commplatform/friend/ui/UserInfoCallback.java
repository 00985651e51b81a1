/*
 * Handles a user info reply for the owning profile view. The loading state is cleared first, a
 * zero code with non-null info is bound to the view, and any other code goes to ErrorHandler.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

final class UserInfoCallback extends NdCallbackListener {
	
	UserInfoCallback(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;

	public final void callback(int code, Object obj) {
		final NdUserInfo userInfo = (NdUserInfo) obj;	
		owner.notifyLoadStatus(false);
		if (code == 0) {
			// A zero code with null info changes nothing beyond hiding the loading state.
			if (userInfo != null)
				owner.bindUserInfo(userInfo);
		} else {
			ErrorHandler.showError(owner.getContext(), code);
		}
	}			
}
