/*
 * On click, reads the username and password fields of AccountLoginContent, registers an
 * AccountSubmitCallback with the content and asks PlatformFacade to bind that account.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class AccountSubmitListener implements View.OnClickListener {
	AccountSubmitListener(AccountLoginContent content) {
		this.mContent = content;
	}

	@Override
	public final void onClick(View v) {
		String nickName = mContent.userNameEdit.getText().toString();
		String passWord = mContent.passwordEdit.getText().toString();
		// The callback keeps the typed name so that its -19043 message can quote it.
		AccountSubmitCallback cb = new AccountSubmitCallback(this, nickName);
		mContent.add(4, cb, true);
		mContent.notifyLoadStatus(true);
		PlatformFacade.getInstance()
			.bindOtherAccount(nickName, passWord, "", false, false, mContent.getContext(), cb);
	}
	
	final AccountLoginContent mContent;
}
