/*
 * Routes completion of the AddFriendRequest's current request to handleResponse; completions for
 * any other request id are ignored.
 */
package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class ThirdCompleteListener implements ProcessCompleteListener {
	final AddFriendRequest owner;

	ThirdCompleteListener(AddFriendRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onProcessComplete(int requestId, int status) {
		if (requestId == this.owner.requestId)
			this.owner.handleResponse(requestId);
	}
}
