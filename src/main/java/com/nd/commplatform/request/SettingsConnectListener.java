/*
 * Reports code -2 to the SetFriendsAddPermissionAction callback when connection setup gives a
 * nonzero status for that action's current request id.
 */
package com.nd.commplatform.request;

import com.nd.download.BuildConnectListener;

final class SettingsConnectListener implements BuildConnectListener {

	final SetFriendsAddPermissionAction owner;

	SettingsConnectListener(SetFriendsAddPermissionAction act) {
		owner = act;
	}

	@Override
	public final void onBuildConnect(int downloadId, int arg1) {
		if (arg1 != 0 && downloadId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
