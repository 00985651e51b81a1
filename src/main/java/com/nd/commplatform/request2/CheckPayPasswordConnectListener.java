/*
 * For the owner's current request id, a nonzero connection code makes CheckPayPasswordAct notify
 * its callback with -2 and no data.
 */
package com.nd.commplatform.request2;

import com.nd.download.BuildConnectListener;

final class CheckPayPasswordConnectListener implements BuildConnectListener {

	final CheckPayPasswordAct owner;

	CheckPayPasswordConnectListener(CheckPayPasswordAct owner) {
		this.owner = owner;
	}

	public final void onBuildConnect(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
