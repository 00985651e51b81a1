/*
 * On any click, reads the app id from the PlatformFacade singleton and hands it to
 * StrangerListPage.sendAppIdRequest, ignoring the clicked view.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class BackClickListener implements View.OnClickListener {
	final UserInfoPage page;
	BackClickListener(UserInfoPage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		StrangerListPage.sendAppIdRequest(PlatformFacade.getInstance().getAppId());
	}
}
