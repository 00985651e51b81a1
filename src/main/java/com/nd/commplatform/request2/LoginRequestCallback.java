package com.nd.commplatform.request2;

import com.nd.download.ResponseListener;

/**
 * Download progress of the LoginRequest reply; the reply is handled once complete.
 */
final class LoginRequestCallback implements ResponseListener {
	final LoginRequest owner;

	LoginRequestCallback(LoginRequest _owner) {
		owner = _owner;
	}
}
