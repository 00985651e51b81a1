package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class LoginErrorCallback implements ProcessCompleteListener {
	final LoginRequest owner;

	LoginErrorCallback(LoginRequest _owner) {
		owner = _owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleResult(requestId);
		}
	}
}
