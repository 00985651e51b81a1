/*
 * On click shares the platform's app id through ShareHelper, but only once the owner page has
 * loaded its user info; before that the click does nothing.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.tools.helper.ShareHelper;

final class ExportClickListener implements View.OnClickListener {
	ExportClickListener(UserInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.userInfo != null) {
			ShareHelper.share(PlatformFacade.getInstance().getAppId());
		}
	}

	/** Outer instance */
	final UserInfoPage owner;
	
}
