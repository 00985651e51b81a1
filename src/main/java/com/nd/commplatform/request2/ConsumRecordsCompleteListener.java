/*
 * Passes completed downloads that match ConsumRecordsAct's current request id to
 * handleConsumRecordsResponse; other ids are dropped and rCode is not examined.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class ConsumRecordsCompleteListener implements ProcessCompleteListener {

	final ConsumRecordsAct owner;

	ConsumRecordsCompleteListener(ConsumRecordsAct owner) {
		this.owner = owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleConsumRecordsResponse(requestId);
		}
	}
}
