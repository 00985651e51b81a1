/*
 * A nonzero connection code for LogoutTask's current request id triggers notifyCallback(-2, null);
 * zero codes do nothing.
 */
package com.nd.commplatform.request2;

import com.nd.download.BuildConnectListener;

final class LogoutConnectListener implements BuildConnectListener {

	final LogoutTask owner;

	LogoutConnectListener(LogoutTask _owner) {
		this.owner = _owner;
	}
	
	public final void onBuildConnect(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
