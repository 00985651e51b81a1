/*
 * Click handler bound to a profile page; on each click it reads the page's current hostUin, not a
 * copy taken at construction, and passes it to FriendInfoFrame.openFriendInfo.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

	final FriendProfilePage owner;

	ActionClickListener(FriendProfilePage profilePage) {
		this.owner = profilePage;
	}

	/**
	 * Ignored while hostUin is null.
	 */
	public void onClick(View v) {
		if(owner.hostUin != null) {
			FriendInfoFrame.openFriendInfo(owner.hostUin);
		}
	}

}
