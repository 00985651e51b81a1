/*
 * Reports a nonzero connection-build error for FeedbackAct's current request id as a -2 callback
 * with a null result; other ids and zero errors are ignored.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.BuildConnectListener;

final class FeedbackBuildConnectListener implements BuildConnectListener {

	FeedbackBuildConnectListener(FeedbackAct feedbackAct) {
		this.owner = feedbackAct;
	}
	
	final FeedbackAct owner;

	@Override
	public final void onBuildConnect(int requestId, int error) {
		if (error != 0 && requestId == owner.requestId) {
			// the http request build failure
			owner.notifyCallback(-2, null);
		}
	}
}
