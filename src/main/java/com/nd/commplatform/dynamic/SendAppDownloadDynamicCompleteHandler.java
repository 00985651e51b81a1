/*
 * Calls SendAppDownloadDynamicRequest.onResponse when a download completes, but only if the
 * reported id equals the request's current requestId.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class SendAppDownloadDynamicCompleteHandler implements ProcessCompleteListener {
	final SendAppDownloadDynamicRequest request;

	SendAppDownloadDynamicCompleteHandler(SendAppDownloadDynamicRequest request) {
		this.request = request;
	}

	@Override
	public final void onProcessComplete(int requestId, int type) {
		if (requestId == request.requestId) {
			request.onResponse(requestId);
		}
	}
}
