package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class FirstConnectListener implements BuildConnectListener {
	final SearchFriendsAct owner;

	FirstConnectListener(SearchFriendsAct owner) {
		this.owner = owner;
	}

	@Override
	public final void onBuildConnect(int requestId, int status) {
		// A failed connection of the current request is reported as a network error.
		if ((status != 0) && (requestId == this.owner.requestId)) {
			this.owner.notifyCallback(-2, this.owner.newPageList());
		}
	}
}
