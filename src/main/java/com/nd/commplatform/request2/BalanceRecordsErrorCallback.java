/*
 * Hands a completed download to RechargeRecordsRequest.handleResult only when its id equals the
 * owner's current requestId. Completions for any other id are dropped.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class BalanceRecordsErrorCallback implements ProcessCompleteListener {
	final RechargeRecordsRequest owner;

	BalanceRecordsErrorCallback(RechargeRecordsRequest _owner) {
		owner = _owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleResult(requestId);
		}
	}
}
