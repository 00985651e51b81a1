/*
 * Sends a finished download to FriendMsgListAct.handleResponse only when its id matches the
 * owner's current requestId; completions of other requests are ignored.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class FriendMsgListCompleteListener implements ProcessCompleteListener {

	FriendMsgListCompleteListener(FriendMsgListAct friendMsgListAct) {
		this.owner = friendMsgListAct;
	}
	
	final FriendMsgListAct owner;

	@Override
	public final void onProcessComplete(int requestId, int command) {
		if (requestId == owner.requestId) {
			owner.handleResponse(requestId);
		}
	}



}
