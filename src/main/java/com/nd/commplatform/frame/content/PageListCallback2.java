/*
 * Hands a loaded page of third-platform friends, unchanged, to the owner's list loader along with
 * the result code.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class PageListCallback2 extends NdCallbackListener {
	PageListCallback2(ThirdPlatformFriendListContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final void callback(int code, Object object) {
		NdPageList list = (NdPageList) object;
		owner.listLoader.onPageLoaded(code, list);
	}

	/** Outer instance */
	final ThirdPlatformFriendListContent owner;
}
