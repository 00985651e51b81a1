/*
 * Reports code -2 to the UserInfoAction callback when connection setup yields a nonzero status for
 * that action's current request id.
 */
package com.nd.commplatform.request;

import com.nd.download.BuildConnectListener;

final class InfoConnectListener implements BuildConnectListener {

	final UserInfoAction owner;

	InfoConnectListener(UserInfoAction act) {
		owner = act;
	}

	@Override
	public final void onBuildConnect(int requestId, int statusCode) {
		if (statusCode != 0) {
			if (requestId == owner.requestId) {
				owner.notifyCallback(-2, null);
			}
		}
	}
}
