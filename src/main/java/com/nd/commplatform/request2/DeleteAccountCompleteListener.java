/*
 * Forwards a completed download to DeleteAccountAct.handleDeleteAccountResponse only if the id
 * matches the owner's current requestId; the result code is ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class DeleteAccountCompleteListener implements ProcessCompleteListener {

	final DeleteAccountAct owner;
	
	DeleteAccountCompleteListener(DeleteAccountAct _owner) {
		owner = _owner;
	}
	
	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleDeleteAccountResponse(requestId);
		}
	}
}
