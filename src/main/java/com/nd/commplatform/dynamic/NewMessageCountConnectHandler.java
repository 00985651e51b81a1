/*
 * When connection setup gives a nonzero type for the request's current id, reports code -2 to the
 * request with a null result.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.BuildConnectListener;

final class NewMessageCountConnectHandler implements BuildConnectListener {
	final NewMessageCountRequest request;

	NewMessageCountConnectHandler(NewMessageCountRequest request) {
		this.request = request;
	}

	@Override
	public final void onBuildConnect(int requestId, int type) {
		if (type != 0 && requestId == request.requestId) {
			request.notifyCallback(-2, null);
		}
	}
}
