/*
 * Handles the result of BindSubmitListener's request. On success it finishes the frame and shows
 * content 1001 when PlatformFacade is not ready; otherwise it records a statistic and pops the
 * content. Any nonzero code shows an error after loading is cleared.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayStatistics;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

final class BindSubmitCallback extends NdCallbackListener {
	BindSubmitCallback(BindSubmitListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void callback(int code, Object data) {
		listener.panel.notifyLoadStatus(false);
		if (code == 0) {
			if (!PlatformFacade.getInstance().isReady()) {
				FrameNavigator.finishFrame();
				FrameNavigator.showContent(1001, false, null);
			} else {
				PayStatistics.record(1, code);
				FrameNavigator.popContent();
			}
			return;
		}
		ErrorHandler.showError(listener.panel.getContext(), code);
	}
	
	final BindSubmitListener listener;
}
