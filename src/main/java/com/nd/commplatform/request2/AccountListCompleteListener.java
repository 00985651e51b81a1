/*
 * Forwards a finished download to AccountListRequest.onRequestComplete, but only when its request
 * id matches the owner's current requestId; the result code is ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class AccountListCompleteListener implements ProcessCompleteListener {

	final AccountListRequest owner;
	
	AccountListCompleteListener(AccountListRequest _owner) {
		this.owner = _owner;
	}
	
	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.onRequestComplete(requestId);
		}
	}
}
