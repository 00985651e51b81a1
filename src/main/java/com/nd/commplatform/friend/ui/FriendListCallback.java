/*
 * Converts a loaded profile list into an array and hands it to the owning FriendListFrame's
 * applyFriends; an empty list yields a zero-length array.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.update.Profile;
import com.nd.commplatform.update.ProfileListener;

import java.util.List;

final class FriendListCallback extends ProfileListener {
	
	FriendListCallback(FriendListFrame owner) {
		this.owner = owner;
	}

	final FriendListFrame owner;

	@Override
	public final void onProfilesLoaded(List list) {
		final Profile[] profiles = new Profile[list.size()];
		list.toArray(profiles);
		owner.applyFriends(profiles);
	}
}
