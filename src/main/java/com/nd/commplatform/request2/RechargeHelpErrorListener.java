/*
 * A processing error with a nonzero rCode on RechargeHelpRequest's current requestId reports -2
 * with null data; the exception is not used.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessErrorListener;

final class RechargeHelpErrorListener implements ProcessErrorListener {

	final RechargeHelpRequest owner;
	
	RechargeHelpErrorListener(RechargeHelpRequest _owner) {
		this.owner = _owner;
	}
	
	public final void onProcessError(int requestId, int rCode, Exception e) {
		if (requestId == owner.requestId && rCode != 0) {
			owner.notifyCallback(-2, null);
		}
	}
}
