/*
 * Maps a nonzero connection-build error on FriendMsgListAct's current request id to a -2 callback
 * carrying owner.createPageList(); error 0 or another id does nothing.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.BuildConnectListener;

final class FriendMsgListBuildConnectListener implements BuildConnectListener {

	FriendMsgListBuildConnectListener(FriendMsgListAct friendMsgListAct) {
		this.owner = friendMsgListAct;
	}
	
	final FriendMsgListAct owner;

	@Override
	public final void onBuildConnect(int requestId, int error) {
		if (error != 0 && requestId == owner.requestId) {
			// the http request build failure
			owner.notifyCallback(-2, owner.createPageList());
		}
	}
}
