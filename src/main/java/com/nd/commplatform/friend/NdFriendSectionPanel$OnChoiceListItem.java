package com.nd.commplatform.friend;

import com.nd.commplatform.update.Profile;

public interface NdFriendSectionPanel$OnChoiceListItem {
	/**
	 * ListCallbacks never passes null here.
	 */
	public void onChoiceListItem(Profile friend);
}
