/*
 * Passes a completed download to SysMsgsAct.onResponse only when the reported id equals the act's
 * current requestId.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class SysMsgsCompleteHandler implements ProcessCompleteListener {
	final SysMsgsAct act;

	SysMsgsCompleteHandler(SysMsgsAct act) {
		this.act = act;
	}

	@Override
	public final void onProcessComplete(int requestId, int type) {
		if (requestId == act.requestId) {
			act.onResponse(requestId);
		}
	}
}
