/*
 * For a nonzero-code processing error on PayAct's current request id, records -2 via
 * saveBalanceCode before notifying -2 with no data.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessErrorListener;

final class PayActErrorListener implements ProcessErrorListener {

	final PayAct owner;

	PayActErrorListener(PayAct owner) {
		this.owner = owner;
	}

	public final void onProcessError(int requestId, int rCode, Exception e) {
		if (requestId == owner.requestId && rCode != 0) {
			owner.saveBalanceCode(-2);
			owner.notifyCallback(-2, null);
		}
	}
}
