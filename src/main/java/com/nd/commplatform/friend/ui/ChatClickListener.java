/*
 * Click handler that opens the app list for the profile page's loaded user, passing that user's
 * uin and nickname; clicks before userInfo is loaded do nothing.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class ChatClickListener implements View.OnClickListener {

	final FriendProfilePage owner;

	ChatClickListener(FriendProfilePage profilePage) {
		this.owner = profilePage;
	}

	public void onClick(View arg0) {
		if(owner.userInfo != null) {
			FriendAppListFrame.openAppList(owner.userInfo.getUin(), owner.userInfo.getNickName());
		}		
	}

}
