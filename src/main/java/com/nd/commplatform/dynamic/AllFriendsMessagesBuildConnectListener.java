/*
 * Turns a failed connection build for the owning AllFriendsMessagesRequest into a -2 callback
 * carrying owner.createPageList(); a zero error or another request's id is ignored.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.BuildConnectListener;

final class AllFriendsMessagesBuildConnectListener implements
		BuildConnectListener {

	AllFriendsMessagesBuildConnectListener(AllFriendsMessagesRequest allFriendsMessagesRequest) {
		this.owner = allFriendsMessagesRequest;
	}
	
	final AllFriendsMessagesRequest owner;

	@Override
	public final void onBuildConnect(int requestId, int error) {
		if (error != 0 && requestId == owner.requestId) {
			// the http request build failure
			owner.notifyCallback(-2, owner.createPageList());
		}
	}



}
