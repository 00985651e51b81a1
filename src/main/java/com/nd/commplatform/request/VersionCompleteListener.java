/*
 * Forwards a finished transfer to its VersionCheckAct for response handling, but only when the id
 * matches that act's latest request.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessCompleteListener;

final class VersionCompleteListener implements ProcessCompleteListener {

	final VersionCheckAct owner;

	VersionCompleteListener(VersionCheckAct act) {
		owner = act;
	}

	@Override
	public final void onProcessComplete(int downloadId, int errorCode) {
		if (downloadId == owner.requestId) {
			owner.handleResponse(downloadId);
		}
	}
}
