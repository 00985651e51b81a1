package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class PairSendCompleteListener implements ProcessCompleteListener {

	final PairSendTask owner;
	
	PairSendCompleteListener(PairSendTask _owner) {
		owner = _owner;
	}
	
	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.onRequestComplete(requestId);
		}
	}
}
