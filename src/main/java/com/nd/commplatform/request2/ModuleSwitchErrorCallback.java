/*
 * Forwards a finished download to ModuleSwitchRequest.handleResult, but only when its id matches
 * the owner's current requestId; rCode is not examined.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class ModuleSwitchErrorCallback implements ProcessCompleteListener {
	final ModuleSwitchRequest owner;

	ModuleSwitchErrorCallback(ModuleSwitchRequest _owner) {
		owner = _owner;
	}

	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.handleResult(requestId);
		}
	}
}
