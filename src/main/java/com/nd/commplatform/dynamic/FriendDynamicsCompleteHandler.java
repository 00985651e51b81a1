/*
 * Calls FriendDynamicsAct.onResponse for a completed download only when the reported id matches
 * the act's current requestId.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class FriendDynamicsCompleteHandler implements ProcessCompleteListener {
	final FriendDynamicsAct act;

	FriendDynamicsCompleteHandler(FriendDynamicsAct act) {
		this.act = act;
	}

	@Override
	public final void onProcessComplete(int requestId, int type) {
		if (requestId == act.requestId) {
			act.onResponse(requestId);
		}
	}
}
