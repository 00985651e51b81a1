/*
 * Hands a finished download to AllFriendsMessagesRequest.onResponse, but only when its id equals
 * the owner's current requestId, so completions of other requests are ignored.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class AllFriendsMessagesCompleteListener implements
		ProcessCompleteListener {

	AllFriendsMessagesCompleteListener(AllFriendsMessagesRequest allFriendsMessagesRequest) {
		this.owner = allFriendsMessagesRequest;
	}
	
	final AllFriendsMessagesRequest owner;

	@Override
	public final void onProcessComplete(int requestId, int command) {
		if (requestId == owner.requestId) {
			owner.onResponse(requestId);
		}
	}



}
