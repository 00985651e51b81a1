/*
 * Calls handleResponse on the StrangersByAppIdRequest owner when the completed request id matches
 * its current requestId; stale ids are dropped.
 */
package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class FourthCompleteListener implements ProcessCompleteListener {
	final StrangersByAppIdRequest owner;

	FourthCompleteListener(StrangersByAppIdRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onProcessComplete(int requestId, int status) {
		if (requestId == this.owner.requestId) {
			this.owner.handleResponse(requestId);
		}
	}
}
