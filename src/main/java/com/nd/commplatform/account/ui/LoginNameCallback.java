/*
 * Receives a name from the platform. On success it stores the name in
 * AccountRegisterPage.suggestedName and fills the name field only if it is still empty; otherwise
 * it shows the error.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;

final class LoginNameCallback extends NdCallbackListener {
	LoginNameCallback(AccountRegisterPage panel) {
		this.panel = panel;
	}
	
	@Override
	public final void callback(int code, Object data) {
		String name = (String) data;
		panel.notifyLoadStatus(false);
		if (code == 0) {
			AccountRegisterPage.suggestedName = name;
			if (panel.nameInput.getText().toString().length() == 0) {
				panel.nameInput.setText(name);
			}
			return;
		}
		ErrorHandler.showError(panel.getContext(), code);
	}
	
	final AccountRegisterPage panel;
}
