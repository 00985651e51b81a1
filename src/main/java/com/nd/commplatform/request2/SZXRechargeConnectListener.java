/*
 * A nonzero connection code for SZXRechargeAct's current request id leads to notifyCallback(-2,
 * null); zero codes are ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.BuildConnectListener;

final class SZXRechargeConnectListener implements BuildConnectListener {

	final SZXRechargeAct owner;
	
	SZXRechargeConnectListener(SZXRechargeAct _owner) {
		owner = _owner;
	}
	
	public final void onBuildConnect(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
