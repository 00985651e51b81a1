package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.tools.helper.ClipboardHelper;

final class CopyUinClickListener implements View.OnClickListener {
	CopyUinClickListener(UserInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Does nothing until user info is loaded; then copies the user's uin as text.
		if (owner.userInfo != null) {
			ClipboardHelper.copy(owner.userInfo.getUin());
		}
	}

	/** Outer instance */
	final UserInfoPage owner;
}
