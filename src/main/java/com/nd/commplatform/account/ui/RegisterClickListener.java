/*
 * On click, reads the three fields of QuickRegisterPage and returns early if validateInput rejects
 * them. Otherwise it calls loginByOtherAccount, and RegisterCallback receives the result.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class RegisterClickListener implements View.OnClickListener {
	RegisterClickListener(QuickRegisterPage panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		RegisterCallback registerCallback = new RegisterCallback(this);
		String emailText = panel.accountInput.getText().toString();
		String passwordText = panel.phoneInput.getText().toString();
		String nickText = panel.nameField.getText().toString();
		if (!panel.validateInput(
				emailText, passwordText, nickText)) {
			return;
		}
		emailText = emailText.toLowerCase();
		if (nickText == null || nickText.length() == 0) {
			// An empty nickname becomes the first ten characters of the lowercased account text:
			// "abcdefghijkl" gives "abcdefghij", while an 8-character text is used whole.
			nickText = emailText.substring(0,
					emailText.length() > 10 ? 10 : emailText
							.length());
		}

		panel.notifyLoadStatus(false);
		panel.add(2, registerCallback,
				true);
		panel.notifyLoadStatus(true);
		// The fourth argument is true only when the lowercased account text equals the
		// pendingToken that RegisterNameCallback stored.
		if (QuickRegisterPage.pendingToken != null && QuickRegisterPage.pendingToken.equals(emailText)) {
			PlatformFacade.getInstance().loginByOtherAccount(
					emailText, passwordText, nickText, true,
					true, panel.getContext(), registerCallback);
		} else {
			PlatformFacade.getInstance().loginByOtherAccount(
					emailText, passwordText, nickText,
					false, true, panel.getContext(), registerCallback);
		}
	}

	final QuickRegisterPage panel;
}
