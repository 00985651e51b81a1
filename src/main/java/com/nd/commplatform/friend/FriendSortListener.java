/*
 * The listener that FriendListAdapter.startSort hands to FriendSortTask along with the adapter.
 */
package com.nd.commplatform.friend;

public interface FriendSortListener {
	public void onSortedFriendDone();
}
