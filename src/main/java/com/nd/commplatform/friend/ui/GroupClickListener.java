/*
 * Click handler that opens the dynamic list for the owning profile's uin, passing along its title
 * and checksum.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class GroupClickListener implements View.OnClickListener {
	
	GroupClickListener(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;

	public final void onClick(View arg0) {
		DynamicListView.sendDynamicRequest(owner.uin, owner.mTitle, owner.checkSum);
	}		
	
}
