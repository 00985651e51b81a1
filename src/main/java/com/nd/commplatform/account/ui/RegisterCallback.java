/*
 * Handles the result of RegisterClickListener's request. On success it clears
 * QuickRegisterPage.pendingToken, records statistics 1 and 3 and pops the content; otherwise it
 * shows the error. Loading is cleared first on both paths.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayStatistics;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

final class RegisterCallback extends NdCallbackListener {

	RegisterCallback(RegisterClickListener clickListener) {
		this.listener = clickListener;
	}
	
    @Override
	public final void callback(int code, Object data) {
		listener.panel.notifyLoadStatus(false);
		if (code == 0) {
			QuickRegisterPage.pendingToken = null;
			PayStatistics.record(1, code);
			PayStatistics.record(3, code);
			FrameNavigator.popContent();
		} else {
			ErrorHandler.showError(listener.panel.getContext(), code);
		}
	}

	final RegisterClickListener listener;
}
