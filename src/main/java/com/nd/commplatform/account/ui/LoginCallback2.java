/*
 * Handles the result of LoginClickListener2's bind request from AccountRegisterPage. On success it
 * clears the static suggestedName, records statistics 1 and 3 and pops the content. Code -19043
 * shows a message quoting the entered name and the platform when the page has one, and other
 * failures show the generic error.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayStatistics;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

final class LoginCallback2 extends NdCallbackListener {

	LoginCallback2(LoginClickListener2 clickListener) {
		this.listener = clickListener;
	}
	
    @Override
	public final void callback(int code, Object data) {
		listener.panel.notifyLoadStatus(false);
		if (code == 0) {
			// With suggestedName cleared, a later submit passes false for the suggested-name flag
			// unless a new name is fetched.
			AccountRegisterPage.suggestedName = null;
			PayStatistics.record(1, code);
			PayStatistics.record(3, code);
			FrameNavigator.popContent();
		} else if (-19043 == code) {
			if (listener.panel.platform != null) {
				String err = listener.panel.getContext().getString(LabelStringIds.register_bound_tip,
						listener.panel.nameInput.getText().toString(),
						listener.panel.platform.getName());
				ErrorHandler.showMessage(
						listener.panel.getContext(), err);
			} else {
				ErrorHandler.showError(listener.panel.getContext(), code);
			}
		} else {
			ErrorHandler.showError(listener.panel.getContext(), code);
		}
	}

	final LoginClickListener2 listener;
}
