/*
 * Routes a finished download that matches the owning recharge task's current requestId to
 * onResponse, which parses the buffered reply; the code is ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class PayCompleteListener implements ProcessCompleteListener {
	final AlipayRechargeTask owner;
	PayCompleteListener(AlipayRechargeTask _owner) {
		owner = _owner;
	}
	
	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.onResponse(requestId);
		}
	}
}
