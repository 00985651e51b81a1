/*
 * Passes each loaded stranger page through the owning result view's fillNickNames, then gives it
 * and the code to that view's page loader.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class StrangerPageCallback extends NdCallbackListener {
	
	StrangerPageCallback(AdvancedSearchResultView owner) {
		this.owner = owner;
	}

	final AdvancedSearchResultView owner;

	public final void callback(int code, Object obj) {
		final NdPageList page = (NdPageList) obj;
		owner.pageLoader.onPageLoaded(code, owner.fillNickNames(page));
	}
}
