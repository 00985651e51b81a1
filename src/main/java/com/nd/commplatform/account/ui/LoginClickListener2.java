/*
 * On click, reads the name, password and nickname from AccountRegisterPage, stops if validateInput
 * rejects them, then starts a bind request whose result goes to LoginCallback2.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class LoginClickListener2 implements View.OnClickListener {

	LoginClickListener2(AccountRegisterPage panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		LoginCallback2 loginCallback = new LoginCallback2(this);
		String nameText = panel.nameInput.getText().toString();
		String passwordText = panel.passwordInput.getText().toString();
		String nickText = panel.accountInput.getText().toString();
		if (!panel.validateInput(nameText, passwordText, nickText)) {
			return;
		}
		// Lowercasing comes after validation, so validation sees the raw text while the request
		// and the suggestedName comparison use lowercase.
		nameText = nameText.toLowerCase();
		if (nickText == null || nickText.length() == 0) {
			// An empty nickname is replaced by PlatformFacade's current nickname.
			nickText = PlatformFacade.getInstance().getNickName();
		}

		panel.notifyLoadStatus(false);
		panel.add(2, loginCallback, true);
		panel.notifyLoadStatus(true);
		// The fifth argument is true only when the lowercased name equals suggestedName, so a
		// suggested "abc12" matches a typed "ABC12".
		if (AccountRegisterPage.suggestedName != null
				&& AccountRegisterPage.suggestedName
						.equals(nameText)) {
			PlatformFacade.getInstance().bindOtherAccount(nameText,
					passwordText, nickText, true, true,
					panel.getContext(), loginCallback);
		} else {
			PlatformFacade.getInstance().bindOtherAccount(nameText,
					passwordText, nickText, true, false,
					panel.getContext(), loginCallback);
		}
	}
	
	final AccountRegisterPage panel;
}
