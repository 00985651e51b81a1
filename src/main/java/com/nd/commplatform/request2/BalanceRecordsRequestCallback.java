/*
 * A response with a nonzero rCode for the owner's current requestId is reported as -2 with the
 * list from owner.newPageList(). An rCode of 0 does nothing.
 */
package com.nd.commplatform.request2;

import com.nd.download.ResponseListener;

final class BalanceRecordsRequestCallback implements ResponseListener {
	final RechargeRecordsRequest owner;

	BalanceRecordsRequestCallback(RechargeRecordsRequest _owner) {
		owner = _owner;
	}

	public final void onResponse(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2, owner.newPageList());
		}
	}
}
