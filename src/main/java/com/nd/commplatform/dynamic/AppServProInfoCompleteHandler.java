/*
 * Passes a finished download to AppServProInfoAct.onResponse only when the reported id equals the
 * act's current requestId.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class AppServProInfoCompleteHandler implements ProcessCompleteListener {
	final AppServProInfoAct act;

	AppServProInfoCompleteHandler(AppServProInfoAct act) {
		this.act = act;
	}

	@Override
	public final void onProcessComplete(int requestId, int type) {
		if (requestId == act.requestId) {
			act.onResponse(requestId);
		}
	}
}
