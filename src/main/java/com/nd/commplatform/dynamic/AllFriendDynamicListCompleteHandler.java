/*
 * Passes a finished download to AllFriendDynamicListAct.onResponse, but only when the reported id
 * matches the act's current requestId.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class AllFriendDynamicListCompleteHandler implements ProcessCompleteListener {
	final AllFriendDynamicListAct act;

	AllFriendDynamicListCompleteHandler(AllFriendDynamicListAct act) {
		this.act = act;
	}

	@Override
	public final void onProcessComplete(int requestId, int type) {
		if (requestId == act.requestId) {
			act.onResponse(requestId);
		}
	}
}
