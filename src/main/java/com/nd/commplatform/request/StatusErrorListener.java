/*
 * Reports code -2 to the ModifyUserInfoAction callback when a transfer error with a nonzero code
 * arrives for the request id that action currently holds.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessErrorListener;

final class StatusErrorListener implements ProcessErrorListener {

	final ModifyUserInfoAction owner;

	StatusErrorListener(ModifyUserInfoAction act) {
		owner = act;
	}

	@Override
	public final void onProcessError(int downloadId, int errorCode, Exception exception) {
		if (downloadId == owner.requestId && errorCode != 0) {
			owner.notifyCallback(-2, null);
		}
	}
}
