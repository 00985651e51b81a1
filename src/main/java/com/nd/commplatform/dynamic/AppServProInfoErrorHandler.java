/*
 * When a processing error with a nonzero type arrives for the act's current request id, notifies
 * the act with code -2 and a null result.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessErrorListener;

final class AppServProInfoErrorHandler implements ProcessErrorListener {
	final AppServProInfoAct act;

	AppServProInfoErrorHandler(AppServProInfoAct act) {
		this.act = act;
	}

	@Override
	public final void onProcessError(int requestId, int type, Exception e) {
		if (requestId == act.requestId && type != 0) {
			act.notifyCallback(-2, null);
		}
	}
}
