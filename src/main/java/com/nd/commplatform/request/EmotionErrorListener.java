/*
 * Reports code -2 to the EmotionModifyAct callback when a transfer error with a nonzero code
 * arrives for that act's current request id.
 */
package com.nd.commplatform.request;

import com.nd.download.ProcessErrorListener;

final class EmotionErrorListener implements ProcessErrorListener {

	final EmotionModifyAct owner;

	EmotionErrorListener(EmotionModifyAct act) {
		owner = act;
	}

	@Override
	public final void onProcessError(int downloadId, int errorCode, Exception exception) {
		if (downloadId == owner.requestId && errorCode != 0) {
			owner.notifyCallback(-2, null);
		}
	}
}
