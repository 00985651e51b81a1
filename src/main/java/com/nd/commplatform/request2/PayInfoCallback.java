package com.nd.commplatform.request2;

import com.nd.commplatform.NdCallbackListener;

/**
 * The contacts upload after an owner login has ended (whatever its result); the login is then
 * announced.
 */
final class PayInfoCallback extends NdCallbackListener {
	final LoginRequest owner;

	PayInfoCallback(LoginRequest owner) {
		this.owner = owner;
	}

	@Override
	public void callback(int code, Object data) {
		owner.onLoginSucceeded();
	}
}
