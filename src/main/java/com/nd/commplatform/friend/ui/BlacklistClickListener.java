/*
 * Click handler that passes the owning FriendProfileView's uin and title to
 * FriendListView.sendFriendSearch.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class BlacklistClickListener implements View.OnClickListener {
	
	BlacklistClickListener(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;

	public final void onClick(View arg0) {
		FriendListView.sendFriendSearch(owner.uin, owner.mTitle);
	}		
	
}
