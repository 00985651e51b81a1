/*
 * Forwards a finished download to BalanceSearchRequest.handleResult only when its id matches the
 * owner's current requestId, so completions for other ids are ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class BalanceErrorCallback implements ProcessCompleteListener {
	final BalanceSearchRequest owner;

	BalanceErrorCallback(BalanceSearchRequest _owner) {
		owner = _owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleResult(requestId);
		}
	}
}
