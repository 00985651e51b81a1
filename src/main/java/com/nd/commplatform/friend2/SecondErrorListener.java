/*
 * For the UploadContactsTask's current request, a process error with nonzero status notifies the
 * callback with code -2 and no data.
 */
package com.nd.commplatform.friend2;

import com.nd.download.ProcessErrorListener;

final class SecondErrorListener implements ProcessErrorListener {
	final UploadContactsTask owner;

	SecondErrorListener(UploadContactsTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onProcessError(int requestId, int status, Exception e) {
		if ((requestId == this.owner.requestId) && (status != 0)) {
			this.owner.notifyCallback(-2, null);
		}
	}
}
