/*
 * Passes a completed download to FriendDynamicRequest.handleResponse only when its id equals the
 * owner's requestId, so another request's completion is ignored.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class FriendDynamicCompleteListener implements ProcessCompleteListener {

	FriendDynamicCompleteListener(FriendDynamicRequest friendDynamicRequest) {
		this.owner = friendDynamicRequest;
	}
	
	final FriendDynamicRequest owner;

	@Override
	public final void onProcessComplete(int requestId, int command) {
		if (requestId == owner.requestId) {
			owner.handleResponse(requestId);
		}
	}

}
