package com.nd.commplatform.entry;

/**
 * Who may add the user as a friend.
 */
public class NdAddFriendPermission {

	private int canAddFriend;

	public int getCanAddFriend() {
		return canAddFriend;
	}

	public void setCanAddFriend(int canAddFriend) {
		this.canAddFriend = canAddFriend;
	}
}
