/*
 * Forwards a finished transfer to its ModifyUserInfoAction for response handling, but only when
 * the id matches the request that action currently holds.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessCompleteListener;

final class StatusCompleteListener implements ProcessCompleteListener {

	final ModifyUserInfoAction owner;

	StatusCompleteListener(ModifyUserInfoAction act) {
		owner = act;
	}

	@Override
	public final void onProcessComplete(int downloadId, int errorCode) {
		if (downloadId == owner.requestId) {
			owner.handleResponse(downloadId);
		}
	}
}
