/*
 * Runs after the rank submission. On response code 0 it resets the shared SessionHandler and
 * refreshes it with the page's context; any other code leaves the session data as it was.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.SessionHandler;
import com.nd.commplatform.NdCallbackListener;

class RefreshCallback extends NdCallbackListener {
	private final SessionHandler dataHelper;
	final RankBoardContent	outer;
	
	RefreshCallback(RankBoardContent outer, SessionHandler dataHelper) {
		super();
		this.outer = outer;
		this.dataHelper = dataHelper;
	}
	
	@Override
	public void callback(int responseCode, Object data) {
		if (responseCode != 0) {
			return;
		}
		dataHelper.reset();
		dataHelper.refresh(outer.getContext());
	}
}
