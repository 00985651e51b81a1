/*
 * Click handler that starts a friend request for the owning profile view's uin through
 * FriendVerifyView.sendFriendRequest.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
	
	DetailClickListener(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;

	public void onClick(View arg0) {
		FriendVerifyView.sendFriendRequest(owner.uin);
	}		
	
}
