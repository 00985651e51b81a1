/*
 * Passes a completed download to ThirdPartyPlatformListAct.handleResponse only if its id equals
 * the owner's current requestId; rCode is not checked.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class PlatformListResponseHandler implements ProcessCompleteListener {
	final ThirdPartyPlatformListAct owner;

	PlatformListResponseHandler(ThirdPartyPlatformListAct _owner) {
		owner = _owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleResponse(requestId);
		}
	}
}
