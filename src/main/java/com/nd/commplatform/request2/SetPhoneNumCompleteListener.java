/*
 * Forwards a finished download to SetPhoneNumRequest.onRequestComplete, but only when its id
 * matches the owner's current requestId; rCode is ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class SetPhoneNumCompleteListener implements ProcessCompleteListener {
	final SetPhoneNumRequest owner;

	SetPhoneNumCompleteListener(SetPhoneNumRequest _owner) {
		owner = _owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.onRequestComplete(requestId);
		}
	}
}
