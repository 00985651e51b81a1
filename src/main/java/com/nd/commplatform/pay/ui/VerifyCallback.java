/*
 * Handles the pay-password check that VerifyInputListener starts, reaching PayForAnotherOrderView
 * through owner.owner. A zero code calls submitOrder, and any other code goes to ErrorHandler.
 */
package com.nd.commplatform.pay.ui;

import android.util.Log;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;

final class VerifyCallback extends NdCallbackListener {
	final VerifyInputListener	owner;

	VerifyCallback(VerifyInputListener owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int responseCode, Object data) {
		owner.owner.notifyLoadStatus(false);
		Log.d("MainActivity", ";responseCode=" + String.valueOf(responseCode));
		if (responseCode == 0) {
			owner.owner.submitOrder();
		} else {
			ErrorHandler.showError(owner.owner.getContext(), responseCode);
		}
	}

}
