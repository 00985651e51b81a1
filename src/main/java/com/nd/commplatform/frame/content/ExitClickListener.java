/*
 * On any click, calls DynamicListFrame.openDynamicList and ignores the clicked view; the
 * constructor only stores the owning UserInfoPage.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.friend.ui.DynamicListFrame;

final class ExitClickListener implements View.OnClickListener {
	final UserInfoPage page;
	ExitClickListener(UserInfoPage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		DynamicListFrame.openDynamicList();
	}
}
