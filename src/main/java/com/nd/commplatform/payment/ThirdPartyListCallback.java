/*
 * On success, stores the platform list on the owner and refreshes its display. On failure, it
 * stores an empty list and shows the error, so a later platform row click does nothing.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.entry.NdThirdPartyPlatform;

import java.util.List;
import java.util.Vector;

final class ThirdPartyListCallback extends NdCallbackListener {

	final ThirdPartyPlatformView owner;

	ThirdPartyListCallback(ThirdPartyPlatformView owner) {
		this.owner = owner;
	}
	
	@Override
	public void callback(int code, Object arg1) {
		List<NdThirdPartyPlatform> list = (List<NdThirdPartyPlatform>)arg1;
		owner.notifyLoadStatus(false);
		if (0 == code) {
			owner.platforms = list;
			owner.updatePlatforms(owner.platforms);
		} else {
			owner.platforms = new Vector<NdThirdPartyPlatform>();
			ErrorHandler.showError(owner.getContext(), code);
		}
	}

}
