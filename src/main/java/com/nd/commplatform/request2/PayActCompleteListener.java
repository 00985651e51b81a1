/*
 * Hands a finished download with PayAct's current request id to handlePayResponse; mismatched ids
 * are ignored and rCode is unused.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class PayActCompleteListener implements ProcessCompleteListener {

	final PayAct owner;

	PayActCompleteListener(PayAct owner) {
		this.owner = owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handlePayResponse(requestId);
		}
	}
}
