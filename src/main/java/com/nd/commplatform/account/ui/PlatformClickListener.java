/*
 * On click, puts the clicked view's tag under "platform" in ContentParams built with 4002 and
 * shows content 1008 with them, so the opened content receives whatever object was set as the tag.
 */
package com.nd.commplatform.account.ui;

import android.view.View;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;

final class PlatformClickListener implements View.OnClickListener{
	PlatformClickListener(PlatformListPage mContent) {
		this.panel = mContent;
	}
	
	@Override
	public final void onClick(View v) {
		ContentParams params = new ContentParams(4002);
		params.putValue("platform", v.getTag());
		FrameNavigator.showContent(1008, params);
	}
	
	final PlatformListPage panel;
}
