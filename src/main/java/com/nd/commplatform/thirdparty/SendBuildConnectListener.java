/*
 * Reports a nonzero connection-build error for SendMessageTask's current request id as a -2
 * callback with a null result; error 0 or another id is ignored.
 */
package com.nd.commplatform.thirdparty;

import com.nd.download.BuildConnectListener;

final class SendBuildConnectListener implements BuildConnectListener {
	
	SendBuildConnectListener(SendMessageTask sendMessageTask) {
		this.owner = sendMessageTask;
	}

	final SendMessageTask owner;

	@Override
	public final void onBuildConnect(int requestId, int error) {
		if (error != 0 && requestId == owner.requestId) {
			// the http request build failure
			owner.notifyCallback(-2, null);
		}
	}

}
