/*
 * A nonzero connect rCode for the PairTask's current requestId notifies the task with -2 and null;
 * other connect events are ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.BuildConnectListener;

final class PairConnectListener implements BuildConnectListener {

	final PairTask owner;

	PairConnectListener(PairTask _owner) {
		this.owner = _owner;
	}
	
	public final void onBuildConnect(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
