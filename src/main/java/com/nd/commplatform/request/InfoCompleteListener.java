/*
 * Forwards a finished transfer to its UserInfoAction for response handling, but only when the id
 * matches that action's current request.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessCompleteListener;

final class InfoCompleteListener implements ProcessCompleteListener {

	final UserInfoAction owner;

	InfoCompleteListener(UserInfoAction act) {
		owner = act;
	}

	@Override
	public final void onProcessComplete(int requestId, int statusCode) {
		if (requestId == owner.requestId) {
			owner.handleResponse(requestId);
		}
	}
}
