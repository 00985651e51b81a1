/*
 * Handles the pay-password check that InputConfirmListener starts, reaching the frame through
 * owner.owner. Success goes on to OrderConfirmFrame.loadOrderInfo to submit the purchase, and
 * failure is shown by ErrorHandler.
 */
package com.nd.commplatform.pay.ui;

import android.util.Log;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;

final class InputResultCallback extends NdCallbackListener {
	final InputConfirmListener	owner;

	InputResultCallback(InputConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int responseCode, Object data) {
		owner.owner.notifyLoadStatus(false);
		Log.d("MainActivity", ";responseCode=" + String.valueOf(responseCode));
		if (responseCode == 0) {
			owner.owner.loadOrderInfo();
		} else {
			ErrorHandler.showError(owner.owner.getContext(), responseCode);
		}
	}
}
