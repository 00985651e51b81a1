/*
 * Page-result callback for a DynamicListFrame: it casts the result to NdPageList, lets the frame
 * fill dynamic info into it, then hands the translated list and the result code to the frame's
 * list loader.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.uap.ActivityHelper;

final class FriendListPageCallback extends NdCallbackListener {

	final DynamicListFrame owner;

	FriendListPageCallback(DynamicListFrame owner) {
		this.owner = owner;
	}

	public void callback(int code, Object ret) {
		NdPageList retList = (NdPageList) ret;

		DynamicListFrame.fillDynamicInfo(retList);
		owner.listLoader.onDataLoaded(code, ActivityHelper.translatePageList(
				retList, owner.listView.getContext()));
	}

}
