/*
 * Passes a loaded stranger page, together with the result code, to the owner's list loader after
 * owner.resolveNickNames has processed it.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class StrangerPageCallback extends NdCallbackListener {
	StrangerPageCallback(StrangerListPage owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object object) {
		NdPageList list = (NdPageList) object;
		owner.listLoader.onPageLoaded(code, owner.resolveNickNames(list));
	}

	/** Outer instance */
	final StrangerListPage owner;
}
