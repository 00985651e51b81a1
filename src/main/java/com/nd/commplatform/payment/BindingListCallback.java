/*
 * Receives the bound third-party accounts, stores them on the owner and then asks the owner to
 * load platform info.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.entry.ThirdAccountTypeInfo;

import java.util.List;
import java.util.Vector;

final class BindingListCallback extends NdCallbackListener {

	final ThirdPartyPlatformView owner;

	BindingListCallback(ThirdPartyPlatformView owner) {
		this.owner = owner;
	}

	@Override
	public void callback(int code, Object arg1) {
		List<ThirdAccountTypeInfo> list = (List<ThirdAccountTypeInfo>) arg1;
		owner.notifyLoadStatus(false);
		if (0 == code) {
			// A null result becomes an empty list, so cachedPlatforms stays non-null, which the
			// platform row click requires.
			if (list == null) {
				owner.cachedPlatforms = new Vector<ThirdAccountTypeInfo>();
			} else {
				owner.cachedPlatforms = list;
			}
			owner.loadPlatformInfo();
		} else {
			// On failure both lists become empty, so a later platform row click finds zero
			// platforms and does nothing.
			owner.cachedPlatforms = new Vector<ThirdAccountTypeInfo>();
			owner.platforms = new Vector<NdThirdPartyPlatform>();
			ErrorHandler.showError(owner.getContext(), code);
		}
	}
	
}
