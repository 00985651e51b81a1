/*
 * A nonzero connect rCode for ThirdPartyPlatformListAct's current requestId notifies the owner
 * with -2 and null; any other connect event is ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.BuildConnectListener;

final class PlatformListTimeoutHandler implements BuildConnectListener {
	final ThirdPartyPlatformListAct owner;

	PlatformListTimeoutHandler(ThirdPartyPlatformListAct _owner) {
		owner = _owner;
	}

	public final void onBuildConnect(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
