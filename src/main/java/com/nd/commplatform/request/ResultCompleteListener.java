/*
 * Forwards a finished transfer to its DownHeadIconAction so that action can process the response,
 * but only when the id matches the action's current request.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessCompleteListener;

final class ResultCompleteListener implements ProcessCompleteListener {
	final DownHeadIconAction owner;

	ResultCompleteListener(DownHeadIconAction downloadHeadImgAction) {
		owner = downloadHeadImgAction;
	}

	@Override
	public final void onProcessComplete(int requestId, int statusCode) {
		if (requestId == owner.requestId) {
			owner.handleResponse(requestId);
		}
	}
}
