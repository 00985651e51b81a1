/*
 * Clears the service screen's loading state, then binds the returned app service info only on code
 * 0 with a non-null result. Any other code is ignored and no error is shown.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdAppServProInfo;

final class ServiceInfoCallback extends NdCallbackListener {

	final ServiceCenterContent owner;

	ServiceInfoCallback(ServiceCenterContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void callback(int code, Object arg1) {
		NdAppServProInfo appInfo = (NdAppServProInfo)arg1;
		owner.notifyLoadStatus(false);
		switch (code) {
		case 0:
			if (appInfo != null) {
				owner.bindServiceInfo(appInfo);
			}
			break;
		}
	}
	
}
