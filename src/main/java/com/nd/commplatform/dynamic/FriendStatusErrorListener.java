/*
 * Maps a nonzero runtime error type on FriendStatusRequest's current request id to a -2 callback
 * carrying owner.emptyResult(); type 0 and other ids are ignored.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessErrorListener;

final class FriendStatusErrorListener implements ProcessErrorListener {

	FriendStatusErrorListener(FriendStatusRequest friendStatusRequest) {
		this.owner = friendStatusRequest;
	}
	
	final FriendStatusRequest owner;

	@Override
	public final void onProcessError(int requestId, int type, Exception e) {
		if (requestId == owner.requestId && type != 0) {
			// the http request runtime error
			owner.notifyCallback(-2, owner.emptyResult());
		}
	}

}
