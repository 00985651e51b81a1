/*
 * Calls NewMessageCountRequest.onResponse for a finished download only when the reported id equals
 * the request's current requestId.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class NewMessageCountCompleteHandler implements ProcessCompleteListener {
	final NewMessageCountRequest request;

	NewMessageCountCompleteHandler(NewMessageCountRequest request) {
		this.request = request;
	}

	@Override
	public final void onProcessComplete(int requestId, int type) {
		if (requestId == request.requestId) {
			request.onResponse(requestId);
		}
	}
}
