/*
 * Serves OrderStatusSearchAct: completions for its current request id go to
 * handleOrderStatusResponse, and rCode is ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class RechargeCompleteListener implements ProcessCompleteListener {

	final OrderStatusSearchAct owner;
	
	RechargeCompleteListener(OrderStatusSearchAct _owner) {
		owner = _owner;
	}
	
	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleOrderStatusResponse(requestId);
		}
	}
}
