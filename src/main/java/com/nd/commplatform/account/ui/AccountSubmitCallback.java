/*
 * Handles the result of the bind request that AccountSubmitListener starts. On success it records
 * a statistic and pops the current content, and on failure it shows an error.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayStatistics;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

final class AccountSubmitCallback extends NdCallbackListener {
	AccountSubmitCallback(AccountSubmitListener listener, String username) {
		this.listener = listener;
		this.username = username;
	}
	
    @Override
	public final void callback(int code, Object data) {
		// Loading is switched off before any branch, so the indicator stops on every outcome.
		listener.mContent.notifyLoadStatus(false);
		if (code == 0) {
			PayStatistics.record(1, code);
			FrameNavigator.popContent();
			return;
		}
		// Code -19043 gets a message quoting the entered username and the platform name when the
		// content has a platform; without one it falls back to the generic error.
		if (-19043 == code) {
			if (listener.mContent.platform != null) {
				String err = listener.mContent.getContext().getString(LabelStringIds.account_bound_tip, username, listener.mContent.platform.getName());
				ErrorHandler.showMessage(listener.mContent.getContext(), err);
			} else {
				ErrorHandler.showError(listener.mContent.getContext(), code);
			}
		} else {
			ErrorHandler.showError(listener.mContent.getContext(), code);
		}
	}

	final AccountSubmitListener listener;
	private final String username;
}
