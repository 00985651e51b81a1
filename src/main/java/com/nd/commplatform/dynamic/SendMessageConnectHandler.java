/*
 * When connection setup gives a nonzero type for the act's current id, notifies the act with code
 * -2 and a null result.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.BuildConnectListener;

final class SendMessageConnectHandler implements BuildConnectListener {
	final SendMessageAct act;

	SendMessageConnectHandler(SendMessageAct act) {
		this.act = act;
	}

	@Override
	public final void onBuildConnect(int requestId, int type) {
		if (type != 0 && requestId == act.requestId) {
			act.notifyCallback(-2, null);
		}
	}
}
