package com.nd.commplatform.request2;

import com.nd.commplatform.NdCallbackListener;

/**
 * The contacts upload after an owner login has ended (whatever its result); the login is then
 * announced.
 */
final class UploadContactsListener extends NdCallbackListener {
	final LoginByOtherAccountRequest owner;

	UploadContactsListener(LoginByOtherAccountRequest owner) {
		this.owner = owner;
	}

	@Override
	public void callback(int code, Object data) {
		owner.onLoginSuccess();
	}
}
