/*
 * Reports -2 and null to the owning SendPayByAnotherAct when an error with a nonzero rCode arrives
 * for its current requestId.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessErrorListener;

final class PayByAnotherErrorHandler implements ProcessErrorListener {
	final SendPayByAnotherAct owner;

	PayByAnotherErrorHandler(SendPayByAnotherAct _owner) {
		owner = _owner;
	}

	public final void onProcessError(int requestId, int rCode, Exception e) {
		if (requestId == owner.requestId && rCode != 0) {
			owner.notifyCallback(-2, null);
		}
	}
}
