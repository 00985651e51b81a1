/*
 * A nonzero-code processing error on the owner's current request id yields notifyCallback(-2) with
 * the list built by ConsumRecordsAct.createPageList instead of null.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessErrorListener;

final class ConsumRecordsErrorListener implements ProcessErrorListener {

	final ConsumRecordsAct owner;

	ConsumRecordsErrorListener(ConsumRecordsAct owner) {
		this.owner = owner;
	}

	public final void onProcessError(int requestId, int rCode, Exception e) {
		if (requestId == owner.requestId && rCode != 0) {
			owner.notifyCallback(-2,
					owner.createPageList());
		}
	}
}
