/*
 * On any click, reads the app id from the PlatformFacade singleton and passes it to
 * InviteDescContent.dismissInvite, ignoring the clicked view.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class RefreshClickListener2 implements View.OnClickListener {
	final UserInfoPage page;
	RefreshClickListener2(UserInfoPage page) {
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		InviteDescContent.dismissInvite(PlatformFacade.getInstance().getAppId());
	}
}
