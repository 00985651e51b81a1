/*
 * Confirm-button handler for the failure alert built by OrderCallback. It cancels the dialog and
 * does nothing else.
 */
package com.nd.commplatform.pay.ui;

import android.content.DialogInterface;

final class OrderErrorDismissListener implements DialogInterface.OnClickListener {
	final OrderCallback	owner;

	OrderErrorDismissListener(OrderCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
