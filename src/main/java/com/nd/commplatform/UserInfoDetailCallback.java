/*
 * Adapts a user-info result to a detail result by wrapping the received NdUserInfo in a new
 * NdMyUserInfoDetail before forwarding it.
 */
package com.nd.commplatform;

import com.nd.commplatform.entry.NdMyUserInfoDetail;
import com.nd.commplatform.entry.NdUserInfo;

final class UserInfoDetailCallback extends NdCallbackListener {
	private final NdCallbackListener listener;

	UserInfoDetailCallback(CommplatformFacade owner, NdCallbackListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void callback(int ret, Object arg1) {
		NdUserInfo info = (NdUserInfo)arg1;
		// With a null listener the result is dropped.
		if (listener != null) {
			NdMyUserInfoDetail myInfo = new NdMyUserInfoDetail();
			myInfo.setUserInfo(info);
			// The result code passes through unchanged, so on failure the listener still gets a
			// wrapper around whatever arg1 held.
			listener.callback(ret, myInfo);
		}
	}

	final CommplatformFacade owner;
}
