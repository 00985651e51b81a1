/*
 * Hands a completed request to UploadContactsTask.onRequestComplete, but only if its id is the
 * task's current requestId; other completions are ignored.
 */
package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class SecondCompleteListener implements ProcessCompleteListener {
	final UploadContactsTask owner;

	SecondCompleteListener(UploadContactsTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onProcessComplete(int requestId, int status) {
		if (requestId == this.owner.requestId)
			this.owner.onRequestComplete(requestId);
	}
}
