/*
 * On click navigates back through FrameNavigator.goBack with a null argument, without reading the
 * owner.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class ShowFriendsClickListener implements View.OnClickListener {
	ShowFriendsClickListener(LeaderBoardSwitcherContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		FrameNavigator.goBack(null);
	}

	/** Outer instance */
	final LeaderBoardSwitcherContent owner;
}
