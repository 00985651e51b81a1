/*
 * Hands a completed download to AppInResPageUrlAct.handleResponse when its id equals the owner's
 * requestId, whatever rCode says.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class ResPageResponseHandler implements ProcessCompleteListener {
	final AppInResPageUrlAct owner;

	ResPageResponseHandler(AppInResPageUrlAct _owner) {
		owner = _owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleResponse(requestId);
		}
	}
}
