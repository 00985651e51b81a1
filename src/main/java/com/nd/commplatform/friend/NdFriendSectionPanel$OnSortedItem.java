package com.nd.commplatform.friend;

public interface NdFriendSectionPanel$OnSortedItem {
	/**
	 * Called when updateFriendList starts a sort. afterSorted follows once the result is applied.
	 */
	public void beforeSorted();
	public void afterSorted();
}
