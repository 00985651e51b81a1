/*
 * Handles the result of a friend-permission request for the permission screen. It clears the
 * loading state first, then on success marks one of three indicators from the add-friend setting;
 * on failure it shows the error for the code.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.entry.NdAddFriendPermission;
import com.nd.commplatform.entry.NdPermission;

final class AddFriendPermissionCallback extends NdCallbackListener {

	final FriendPermissionContent owner;

	AddFriendPermissionCallback(FriendPermissionContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void callback(int code, Object arg1) {
		NdPermission permission = (NdPermission)arg1;
		owner.notifyLoadStatus(false);
		if (code == 0) {
			if (permission != null) {
				NdAddFriendPermission fp = permission.getAddFriendPermission();
				if (fp != null) {
					View newCheckView = owner.verifyIndicator;	// 默认为验证
					// Any value other than 0 or 2 keeps the verify indicator; for example, 1
					// leaves it selected.
					if (fp.getCanAddFriend() == 0)	// 任何人可加为好友
						newCheckView = owner.allowAllIndicator;
					if (fp.getCanAddFriend() == 2)	// 任何人均不可加为好友
						newCheckView = owner.denyIndicator;
					owner.updateIndicators(newCheckView);
				}
			}
		} else {
			ErrorHandler.showError(owner.getContext(), code);
		}
	}
	
}
