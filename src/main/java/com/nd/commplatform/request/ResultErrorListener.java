/*
 * Reports code -2 to the DownHeadIconAction callback when a transfer error with a nonzero code
 * arrives for the request id that action currently holds.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessErrorListener;

final class ResultErrorListener implements ProcessErrorListener {
	final DownHeadIconAction owner;

	ResultErrorListener(DownHeadIconAction downloadHeadImgAction) {
		owner = downloadHeadImgAction;
	}

	@Override
	public final void onProcessError(int requestId, int statusCode, Exception exception) {
		if (requestId == owner.requestId && statusCode != 0) {
			owner.notifyCallback(-2, null);
		}
	}
}
