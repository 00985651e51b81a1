/*
 * Page-result callback for a DynamicListView: the returned NdPageList is first filled with dynamic
 * info by the view, then translated with the list view's context and passed with the result code
 * to the view's loader.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.uap.ActivityHelper;

final class SearchPageCallback extends NdCallbackListener {

	final DynamicListView owner;

	SearchPageCallback(DynamicListView dynamicListView) {
		this.owner = dynamicListView;
	}

	public void callback(int code, Object ret) {
		NdPageList retList = (NdPageList) ret;

		owner.fillDynamicInfo(retList);
		owner.loader.onDataLoaded(code, ActivityHelper.translatePageList(
				retList, owner.listView.getContext()));
	}

}
