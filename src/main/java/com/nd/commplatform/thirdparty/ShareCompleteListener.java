/*
 * Forwards a completed download to ShareMessageTask.handleResponse only when its id equals the
 * task's current requestId; completions of other requests are dropped.
 */
package com.nd.commplatform.thirdparty;

import com.nd.download.ProcessCompleteListener;

final class ShareCompleteListener implements ProcessCompleteListener {

	ShareCompleteListener(ShareMessageTask shareMessageTask) {
		this.owner = shareMessageTask;
	}
	
	final ShareMessageTask owner;

	@Override
	public final void onProcessComplete(int requestId, int command) {
		if (requestId == owner.requestId) {
			// handle the response
			owner.handleResponse(requestId);
		}
	}

}
