/*
 * Passes a loaded friend page, together with the result code, to the owner's list loader after
 * InviteFriendListContent.convertPage has turned it into the page the list shows.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class FriendPageCallback extends NdCallbackListener {
	FriendPageCallback(InviteFriendListContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final void callback(int code, Object object) {
		NdPageList list = (NdPageList) object;
		owner.listLoader.onPageLoaded(code, InviteFriendListContent.convertPage(list));
	}

	/** Outer instance */
	final InviteFriendListContent owner;
}
