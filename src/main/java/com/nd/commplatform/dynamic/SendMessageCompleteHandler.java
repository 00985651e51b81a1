/*
 * Passes a completed download to SendMessageAct.onResponse only when the reported id matches the
 * act's current requestId.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class SendMessageCompleteHandler implements ProcessCompleteListener {
	final SendMessageAct act;

	SendMessageCompleteHandler(SendMessageAct act) {
		this.act = act;
	}

	@Override
	public final void onProcessComplete(int requestId, int type) {
		if (requestId == act.requestId) {
			act.onResponse(requestId);
		}
	}
}
