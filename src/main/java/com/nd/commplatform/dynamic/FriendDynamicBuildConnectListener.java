/*
 * Maps a nonzero connection-build error on FriendDynamicRequest's current request id to a -2
 * callback with a null result; error 0 or another id does nothing.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.BuildConnectListener;

final class FriendDynamicBuildConnectListener implements BuildConnectListener {

	FriendDynamicBuildConnectListener(FriendDynamicRequest friendDynamicRequest) {
		this.owner = friendDynamicRequest;
	}
	
	final FriendDynamicRequest owner;

	@Override
	public final void onBuildConnect(int requestId, int error) {
		if (error != 0 && requestId == owner.requestId) {
			// the http request build failure
			owner.notifyCallback(-2, null);
		}
	}

}
