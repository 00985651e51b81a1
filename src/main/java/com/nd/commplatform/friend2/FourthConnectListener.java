/*
 * When building the connection fails with a nonzero status for the owner's current request,
 * StrangersByAppIdRequest gets code -2 plus a page list from createPageList.
 */
package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class FourthConnectListener implements BuildConnectListener {
	final StrangersByAppIdRequest owner;

	FourthConnectListener(StrangersByAppIdRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onBuildConnect(int requestId, int status) {
		if ((status != 0) && (requestId == this.owner.requestId)) {
			this.owner.notifyCallback(-2, this.owner.createPageList());
		}
	}
}
