/*
 * Forwards a finished transfer to its DownAppIconAction for response handling, but only when the
 * id matches that action's current request.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessCompleteListener;

final class ProfileCompleteListener implements ProcessCompleteListener {

	final DownAppIconAction owner;

	ProfileCompleteListener(DownAppIconAction act) {
		owner = act;
	}

	@Override
	public final void onProcessComplete(int downloadId, int errorCode) {
		if (downloadId == owner.requestId) {
			owner.handleResponse(downloadId);
		}
	}
}
