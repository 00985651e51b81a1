package com.nd.commplatform.friend;

public interface FriendSectionSwitcher$OnSwitchSectionListener {

	/**
	 * Receives the index into the section label array, not a visible slot number.
	 */
	public void onSwitchSection(int section);

}
