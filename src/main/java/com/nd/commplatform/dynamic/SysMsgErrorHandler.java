/*
 * When a processing error with a nonzero type arrives for SysMsgAct's current request id, reports
 * -2 with a null result.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessErrorListener;

final class SysMsgErrorHandler implements ProcessErrorListener {
	final SysMsgAct act;

	SysMsgErrorHandler(SysMsgAct act) {
		this.act = act;
	}

	@Override
	public final void onProcessError(int requestId, int type, Exception e) {
		if (requestId == act.requestId && type != 0) {
			act.notifyCallback(-2, null);
		}
	}
}
