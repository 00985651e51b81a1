/*
 * When connection setup gives a nonzero type for the act's current id, reports -2 to the act with
 * the object from its createPageList.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.BuildConnectListener;

final class FriendDynamicsConnectHandler implements BuildConnectListener {
	final FriendDynamicsAct act;

	FriendDynamicsConnectHandler(FriendDynamicsAct act) {
		this.act = act;
	}

	@Override
	public final void onBuildConnect(int requestId, int type) {
		if (type != 0 && requestId == act.requestId) {
			act.notifyCallback(-2,
					act.createPageList());
		}
	}
}
