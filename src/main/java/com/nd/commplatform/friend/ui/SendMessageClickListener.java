/*
 * Click handler that opens the friend info frame for the owning profile view's uin.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class SendMessageClickListener implements View.OnClickListener {
	
	SendMessageClickListener(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;

	public final void onClick(View arg0) {
		FriendInfoFrame.openFriendInfo(owner.uin);
	}
}
