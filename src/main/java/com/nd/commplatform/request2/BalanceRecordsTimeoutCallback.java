/*
 * A process error with a nonzero rCode on the owner's current requestId is reported as -2 with the
 * list from owner.newPageList(). Other ids and an rCode of 0 are ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessErrorListener;

final class BalanceRecordsTimeoutCallback implements ProcessErrorListener {
	final RechargeRecordsRequest owner;

	BalanceRecordsTimeoutCallback(RechargeRecordsRequest _owner) {
		owner = _owner;
	}

	public final void onProcessError(int requestId, int rCode, Exception e) {
		if (requestId == owner.requestId && rCode != 0) {
			owner.notifyCallback(-2, owner.newPageList());
		}
	}
}
