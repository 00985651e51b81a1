/*
 * Reports code -2 to the UserInfoAction callback when a transfer error with a nonzero code arrives
 * for that action's current request id.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessErrorListener;

final class InfoErrorListener implements ProcessErrorListener {

	final UserInfoAction owner;

	InfoErrorListener(UserInfoAction act) {
		owner = act;
	}

	@Override
	public final void onProcessError(int requestId, int statusCode, Exception exception) {
		if (requestId == owner.requestId && statusCode != 0) {
			owner.notifyCallback(-2, null);
		}
	}
}
