/*
 * On a failed connection (nonzero rCode) for the owner's requestId, notifies ModifyNickNameAct
 * with -2 and null; other connects do nothing.
 */
package com.nd.commplatform.request2;

import com.nd.download.BuildConnectListener;

final class SearchAccountTimeoutHandler implements BuildConnectListener {
	final ModifyNickNameAct owner;

	SearchAccountTimeoutHandler(ModifyNickNameAct _owner) {
		owner = _owner;
	}

	public final void onBuildConnect(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
