/*
 * Page-result callback for stranger search: the returned NdPageList passes through the view's
 * fillNickNames and then, with the result code, to the view's loader.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class StrangerPageCallback2 extends NdCallbackListener {

	final NormalSearchView owner;

	StrangerPageCallback2(NormalSearchView normalSearchView) {
		this.owner = normalSearchView;
	}

	public void callback(int code, Object ret) {
		NdPageList retList = (NdPageList) ret;

		owner.loader.onDataLoaded(code, owner
				.fillNickNames(retList));
	}

}
