/*
 * Reports a runtime download error as a -2 callback with owner.createPageList(), only for the
 * owner's current request id and a nonzero error type; type 0 is ignored.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessErrorListener;

final class AllFriendsMessagesErrorListener implements
		ProcessErrorListener {

	AllFriendsMessagesErrorListener(AllFriendsMessagesRequest allFriendsMessagesRequest) {
		this.owner = allFriendsMessagesRequest;
	}
	
	final AllFriendsMessagesRequest owner;

	@Override
	public final void onProcessError(int requestId, int type, Exception e) {
		if (requestId == owner.requestId && type != 0) {
			// the http request runtime error
			owner.notifyCallback(-2, owner.createPageList());
		}
	}



}
