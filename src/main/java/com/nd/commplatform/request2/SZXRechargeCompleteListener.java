/*
 * Passes a finished download whose id matches SZXRechargeAct's current requestId to
 * handleRechargeResponse; the completion code is not checked.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class SZXRechargeCompleteListener implements ProcessCompleteListener {

	final SZXRechargeAct owner;
	
	SZXRechargeCompleteListener(SZXRechargeAct _owner) {
		this.owner = _owner;
	}
	
	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleRechargeResponse(requestId);
		}
	}
}
