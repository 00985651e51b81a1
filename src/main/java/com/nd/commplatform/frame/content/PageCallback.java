/*
 * Passes each page reply for RankBoardContent to that page's listLoader, with the response code
 * unchanged. The data is cast to NdPageList, so it must be that type or null.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

class PageCallback extends NdCallbackListener {
	final RankBoardContent	outer;
	PageCallback(RankBoardContent outer) {
		super();
		this.outer = outer;
	}

	public void deliverPage(int responseCode, NdPageList userList) {
		outer.listLoader.onDataLoaded(responseCode, userList);
	}
	
	@Override
	public void callback(int responseCode, Object data) {
		deliverPage(responseCode, (NdPageList) data);
	}
}
