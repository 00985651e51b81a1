/*
 * When connection setup reports a nonzero type for the act's current request id, reports code -2
 * to the act with a null result.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.BuildConnectListener;

final class AllFriendDynamicListConnectHandler implements BuildConnectListener {
	final AllFriendDynamicListAct act;

	AllFriendDynamicListConnectHandler(AllFriendDynamicListAct act) {
		this.act = act;
	}

	@Override
	public final void onBuildConnect(int requestId, int type) {
		if (type != 0 && requestId == act.requestId) {
			act.notifyCallback(-2, null);
		}
	}
}
