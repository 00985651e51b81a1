/*
 * If connecting fails with nonzero status on the AddFriendRequest's current request, its callback
 * is notified with code -2 and null data.
 */
package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class ThirdConnectListener implements BuildConnectListener {
	final AddFriendRequest owner;

	ThirdConnectListener(AddFriendRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onBuildConnect(int requestId, int status) {
		if ((status != 0) && (requestId == this.owner.requestId)) {
			this.owner.notifyCallback(-2, null);
		}
	}
}
