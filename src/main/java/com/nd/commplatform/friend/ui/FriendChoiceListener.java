/*
 * Reacts to a friend picked in the section panel by sending a profile request for that entry's
 * uin. The owning frame itself is not used.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.friend.NdFriendSectionPanel;
import com.nd.commplatform.update.Profile;

final class FriendChoiceListener implements NdFriendSectionPanel.OnChoiceListItem {
	
	FriendChoiceListener(FriendListFrame owner) {
		this.owner = owner;
	}

	final FriendListFrame owner;

	@Override
	public final void onChoiceListItem(Profile profile) {		
		FriendProfileView.sendFriendRequest(profile.getUin());
	}
}
