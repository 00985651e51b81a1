/*
 * Reports code -2 to the DownHeadIconAction callback when connection setup returns a nonzero
 * status for the transfer whose id matches that action's current request.
 */
package com.nd.commplatform.request;

import com.nd.download.BuildConnectListener;

final class ResultConnectListener implements BuildConnectListener {
	final DownHeadIconAction owner;

	ResultConnectListener(DownHeadIconAction downloadHeadImgAction) {
		owner = downloadHeadImgAction;
	}

	@Override
	public final void onBuildConnect(int requestId, int statusCode) {
		if (statusCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
