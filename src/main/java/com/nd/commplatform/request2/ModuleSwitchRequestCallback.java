package com.nd.commplatform.request2;

import com.nd.download.ResponseListener;

/**
 * Download progress of the ModuleSwitchRequest reply; the reply is handled once complete.
 */
final class ModuleSwitchRequestCallback implements ResponseListener {
	final ModuleSwitchRequest owner;

	ModuleSwitchRequestCallback(ModuleSwitchRequest _owner) {
		owner = _owner;
	}
}
