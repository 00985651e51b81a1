/*
 * On a nonzero connect status for the owner's current request, notifies the
 * SearchUserByAccountRequest's callback with code -2 and a fresh page list from createPageList.
 */
package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class FifthConnectListener implements BuildConnectListener {
	final SearchUserByAccountRequest owner;

	FifthConnectListener(SearchUserByAccountRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void onBuildConnect(int requestId, int status) {
		if ((status != 0) && (requestId == this.owner.requestId)) {
			this.owner.notifyCallback(-2, this.owner.createPageList());
		}
	}
}
