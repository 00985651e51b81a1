/*
 * Calls CheckPayPasswordAct.handleCheckPasswordResponse when a download finishes for the owner's
 * current request id; events for other ids and the result code are ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class CheckPayPasswordCompleteListener implements ProcessCompleteListener {

	final CheckPayPasswordAct owner;

	CheckPayPasswordCompleteListener(CheckPayPasswordAct owner) {
		this.owner = owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleCheckPasswordResponse(requestId);
		}
	}
}
