/*
 * Click handler that opens the app list for the owning profile's uin and nickname, and does
 * nothing until nickName is set.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class RemarkClickListener implements View.OnClickListener {
	
	RemarkClickListener(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;

	public final void onClick(View arg0) {
		if (owner.nickName != null)
			FriendAppListFrame.openAppList(owner.uin, owner.nickName);
	}
	
}
