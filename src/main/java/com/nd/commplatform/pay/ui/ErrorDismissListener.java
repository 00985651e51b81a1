/*
 * Confirm-button handler for the payment-failure alert that PayErrorCallback builds. Clicking it
 * just cancels the dialog.
 */
package com.nd.commplatform.pay.ui;

import android.content.DialogInterface;

final class ErrorDismissListener implements DialogInterface.OnClickListener {
	final PayErrorCallback	owner;

	ErrorDismissListener(PayErrorCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
