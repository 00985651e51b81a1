/*
 * Click handler that shows content 3001 with no params; neither the owning frame nor the clicked
 * view is used.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class OpenAddFriendClickListener implements View.OnClickListener {

	OpenAddFriendClickListener(FriendListFrame owner) {
		this.owner = owner;
	}

	final FriendListFrame owner;			

	@Override
	public final void onClick(View view) {
		FrameNavigator.showContent(3001, null);
	}		
	
}
