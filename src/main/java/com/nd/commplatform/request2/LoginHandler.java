package com.nd.commplatform.request2;

import android.os.Handler;
import android.os.Message;

/**
 * After a login by the app's owner account, uploads the contacts on the main thread before the
 * login is announced.
 */
final class LoginHandler extends Handler {
	private LoginRequest loginRequest;
	private LoginByOtherAccountRequest otherAccountRequest;

	LoginHandler(LoginRequest owner) {
		loginRequest = owner;
	}

	LoginHandler(LoginByOtherAccountRequest owner) {
		otherAccountRequest = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (loginRequest != null) {
			loginRequest.fetchPayInfo();
		} else {
			otherAccountRequest.requestPublicKey();
		}
	}
}
