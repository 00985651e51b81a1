/*
 * Click handler that sends a remark request for the uin of the profile page's loaded user, and
 * ignores clicks while no user info is loaded.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class ProfileClickListener implements View.OnClickListener {

	final FriendProfilePage owner;

	ProfileClickListener(FriendProfilePage profilePage) {
		this.owner = profilePage;
	}

	public void onClick(View arg0) {
		if (owner.userInfo != null) {
			FriendRemarkView.sendRemarkRequest(owner.userInfo.getUin());
		}
	}

}
