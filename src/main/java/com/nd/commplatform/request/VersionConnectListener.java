/*
 * Reports code -2 to the VersionCheckAct callback when connection setup gives a nonzero status for
 * that act's current request id.
 */
package com.nd.commplatform.request;

import com.nd.download.BuildConnectListener;

final class VersionConnectListener implements BuildConnectListener {

	final VersionCheckAct owner;

	VersionConnectListener(VersionCheckAct act) {
		owner = act;
	}

	@Override
	public final void onBuildConnect(int downloadId, int arg1) {
		if (arg1 != 0 && downloadId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
