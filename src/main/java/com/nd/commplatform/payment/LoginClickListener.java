/*
 * Checks the account and password typed into the owning InputPairContent. When they pass, it sends
 * them through PlatformFacade.pairAccount with a LoginCallback that handles the reply.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;

final class LoginClickListener implements View.OnClickListener {
	final InputPairContent owner;

	LoginClickListener(InputPairContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		String account = this.owner.firstInput.getText().toString();
		String password = this.owner.secondInput.getText().toString();
		// Checks run in order: account present, password present, then password format. The first
		// failure shows its toast and nothing is sent. For example, an empty account with a bad
		// password reports only the missing account.
		if (account != null && account.length() != 0) {
			if (password != null && password.length() != 0) {
				if (PlatformMapBuilder.isValidPassword(password)) {
					LoginCallback callback = new LoginCallback(this);
					// Load status is reset, the callback is handed to add, and load status is set
					// before the request. LoginCallback clears it on reply.
					this.owner.notifyLoadStatus(false);
					this.owner.add(1, callback, true);
					this.owner.notifyLoadStatus(true);
					PlatformFacade.getInstance().pairAccount(account, password, this.owner.getContext(), callback);
				} else {
					ErrorHandler.showToast(this.owner.getContext(), LabelStringIds.PASSWORD_FORMAT_INVALID);
				}
			} else {
				ErrorHandler.showToast(this.owner.getContext(), LabelStringIds.PASSWORD_REQUIRED);
			}
		} else {
			ErrorHandler.showToast(this.owner.getContext(), LabelStringIds.ACCOUNT_REQUIRED);
		}
	}
}
