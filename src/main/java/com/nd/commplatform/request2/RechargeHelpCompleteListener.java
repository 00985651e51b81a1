/*
 * Passes a completed download to RechargeHelpRequest.onRequestComplete only if its id equals the
 * owner's current requestId; rCode is not checked.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class RechargeHelpCompleteListener implements ProcessCompleteListener {

	final RechargeHelpRequest owner;
	
	RechargeHelpCompleteListener(RechargeHelpRequest _owner) {
		owner = _owner;
	}
	
	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.onRequestComplete(requestId);
		}
	}
}
