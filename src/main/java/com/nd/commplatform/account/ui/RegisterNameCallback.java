/*
 * On success, stores the returned name in QuickRegisterPage.pendingToken, which
 * RegisterClickListener later compares, and writes it into the account field only when that field
 * is empty; failures show the error.
 */
package com.nd.commplatform.account.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;

final class RegisterNameCallback extends NdCallbackListener {
	RegisterNameCallback(QuickRegisterPage panel) {
		this.panel = panel;
	}
	
	@Override
	public final void callback(int code, Object data) {
		String name = (String) data;
		panel.notifyLoadStatus(false);
		if (code == 0) {
			QuickRegisterPage.pendingToken = name;
			if (panel.accountInput.getText().toString().length() == 0) {
				panel.accountInput.setText(name);
			}
			return;
		}
		ErrorHandler.showError(panel.getContext(), code);
	}
	
	final QuickRegisterPage panel;
}
