/*
 * Ends the service screen's loading state, then shows the submit-success message on code 0 or the
 * error for any other code.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.ErrorHandler;

final class ServiceLoadCallback extends NdCallbackListener {

	final ServiceCenterContent owner;

	ServiceLoadCallback(ServiceCenterContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void callback(int code, Object arg1) {
		owner.notifyLoadStatus(false);
		switch (code) {
		case 0:
			owner.showSubmitSuccess();
			break;
		default:
			ErrorHandler.showError(owner.getContext(), code);
			break;
		}
	}
	
}
