/*
 * When a processing error with a nonzero type arrives for the request's current id, reports code
 * -2 to it with a null result.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessErrorListener;

final class NewMessageCountErrorHandler implements ProcessErrorListener {
	final NewMessageCountRequest request;

	NewMessageCountErrorHandler(NewMessageCountRequest request) {
		this.request = request;
	}

	@Override
	public final void onProcessError(int requestId, int type, Exception e) {
		if (requestId == request.requestId && type != 0) {
			request.notifyCallback(-2, null);
		}
	}
}
