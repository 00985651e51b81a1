/*
 * Forwards completion of the SearchUserByAccountRequest's current request to its handleResponse,
 * ignoring callbacks whose request id does not match.
 */
package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class FifthCompleteListener implements ProcessCompleteListener {
	final SearchUserByAccountRequest owner;

	FifthCompleteListener(SearchUserByAccountRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onProcessComplete(int requestId, int status) {
		if (requestId == this.owner.requestId) {
			this.owner.handleResponse(requestId);
		}
	}
}
