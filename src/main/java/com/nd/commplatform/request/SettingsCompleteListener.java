/*
 * Forwards a finished transfer to its SetFriendsAddPermissionAction for response handling, but
 * only when the id matches the request that action currently holds.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessCompleteListener;

final class SettingsCompleteListener implements ProcessCompleteListener {

	final SetFriendsAddPermissionAction owner;

	SettingsCompleteListener(SetFriendsAddPermissionAction act) {
		owner = act;
	}

	@Override
	public final void onProcessComplete(int downloadId, int errorCode) {
		if (downloadId == owner.requestId) {
			owner.handleResponse(downloadId);
		}
	}
}
