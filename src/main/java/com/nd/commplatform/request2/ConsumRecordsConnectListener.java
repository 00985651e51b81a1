/*
 * On a nonzero connection code for the owner's current request, notifies -2 together with the list
 * from ConsumRecordsAct.createPageList rather than null.
 */
package com.nd.commplatform.request2;

import com.nd.download.BuildConnectListener;

final class ConsumRecordsConnectListener implements BuildConnectListener {

	final ConsumRecordsAct owner;

	ConsumRecordsConnectListener(ConsumRecordsAct owner) {
		this.owner = owner;
	}

	public final void onBuildConnect(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2,
					owner.createPageList());
		}
	}
}
