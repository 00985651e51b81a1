/*
 * Forwards a download completion to SysMsgAct.handleResponse only when its id matches the owner's
 * current requestId; other completions are dropped.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessCompleteListener;

final class SysMsgCompleteListener implements ProcessCompleteListener {

	SysMsgCompleteListener(SysMsgAct sysMsgAct) {
		this.owner = sysMsgAct;
	}
	
	final SysMsgAct owner;

	@Override
	public final void onProcessComplete(int requestId, int command) {
		if (requestId == owner.requestId) {
			owner.handleResponse(requestId);
		}
	}



}
