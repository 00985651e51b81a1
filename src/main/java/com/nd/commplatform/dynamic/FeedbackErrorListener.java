/*
 * Reports a nonzero runtime error type for FeedbackAct's current request id as a -2 callback with
 * a null result; type 0 and other ids are ignored.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessErrorListener;

final class FeedbackErrorListener implements ProcessErrorListener {

	FeedbackErrorListener(FeedbackAct feedbackAct) {
		this.owner = feedbackAct;
	}
	
	final FeedbackAct owner;

	@Override
	public final void onProcessError(int requestId, int type, Exception e) {
		if (requestId == owner.requestId && type != 0) {
			// the http request runtime error
			owner.notifyCallback(-2, null);
		}
	}
}
