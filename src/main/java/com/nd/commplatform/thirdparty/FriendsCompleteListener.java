/*
 * Forwards a completed download to FriendsListTask.handleResponse only when its id equals the
 * task's current requestId; other completions are dropped.
 */
package com.nd.commplatform.thirdparty;

import com.nd.download.ProcessCompleteListener;

final class FriendsCompleteListener implements ProcessCompleteListener {

	FriendsCompleteListener(FriendsListTask friendsListTask) {
		this.owner = friendsListTask;
	}
	
	final FriendsListTask owner;

	@Override
	public final void onProcessComplete(int requestId, int command) {
		if (requestId == owner.requestId) {
			owner.handleResponse(requestId);
		}
	}
}
