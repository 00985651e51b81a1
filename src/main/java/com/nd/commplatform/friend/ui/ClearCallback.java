/*
 * On a zero result code this navigates back one step, and ErrorHandler is then given the code in
 * every case, including success.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

final class ClearCallback extends NdCallbackListener {
	
	ClearCallback(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;

	@Override
	public final void callback(int code, Object obj) {
		if (code == 0) {
			FrameNavigator.goBack(null);
		}
		ErrorHandler.showError(owner.getContext(), code);
	}
	
}
