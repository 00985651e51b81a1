/*
 * Forwards a finished transfer to its EmotionModifyAct for response handling, but only when the id
 * matches that act's latest request.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessCompleteListener;

final class EmotionCompleteListener implements ProcessCompleteListener {

	final EmotionModifyAct owner;

	EmotionCompleteListener(EmotionModifyAct act) {
		owner = act;
	}

	@Override
	public final void onProcessComplete(int downloadId, int errorCode) {
		if (downloadId == owner.requestId) {
			owner.handleResponse(downloadId);
		}
	}
}
