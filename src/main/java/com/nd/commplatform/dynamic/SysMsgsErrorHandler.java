/*
 * When a processing error with a nonzero type arrives for the act's current id, notifies the act
 * with -2 and the object from its createPageList.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessErrorListener;

final class SysMsgsErrorHandler implements ProcessErrorListener {
	final SysMsgsAct act;

	SysMsgsErrorHandler(SysMsgsAct act) {
		this.act = act;
	}

	@Override
	public final void onProcessError(int requestId, int type, Exception e) {
		if (requestId == act.requestId && type != 0) {
			act.notifyCallback(-2, act
					.createPageList());
		}
	}
}
