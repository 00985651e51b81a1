/*
 * Reports a nonzero connection-build error for FriendsListTask's current request id as a -2
 * callback with a null result; error 0 or another id is ignored.
 */
package com.nd.commplatform.thirdparty;

import com.nd.download.BuildConnectListener;

final class FriendsBuildConnectListener implements BuildConnectListener {
	
	FriendsBuildConnectListener(FriendsListTask friendsListTask) {
		this.owner = friendsListTask;
	}

	final FriendsListTask owner;

	@Override
	public final void onBuildConnect(int requestId, int error) {
		if (error != 0 && requestId == owner.requestId) {
			// the http request build failure
			owner.notifyCallback(-2, null);
		}
	}

}
