/*
 * Forwards each loaded page and its result code straight to the owning FriendAppListFrame's list
 * loader, inspecting neither.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class BlacklistPageCallback extends NdCallbackListener {
	
	BlacklistPageCallback(FriendAppListFrame owner) {
		this.owner = owner;
	}

	final FriendAppListFrame owner;

	public final void callback(int code, Object obj) {
		final NdPageList page = (NdPageList) obj;
		owner.listLoader.onPageLoaded(code, page);
	}
}
