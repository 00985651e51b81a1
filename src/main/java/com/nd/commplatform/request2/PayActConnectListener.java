/*
 * On a nonzero connection code for PayAct's current request, first calls saveBalanceCode(-2), then
 * notifies the callback with -2 and null.
 */
package com.nd.commplatform.request2;

import com.nd.download.BuildConnectListener;

final class PayActConnectListener implements BuildConnectListener {

	final PayAct owner;

	PayActConnectListener(PayAct owner) {
		this.owner = owner;
	}

	public final void onBuildConnect(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.saveBalanceCode(-2);
			owner.notifyCallback(-2, null);
		}
	}
}
