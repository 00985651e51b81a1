/*
 * Negative-button handler for OrderConfirmFrame's password dialog. It cancels the dialog and sends
 * no password check.
 */
package com.nd.commplatform.pay.ui;

import android.content.DialogInterface;

final class OrderCancelListener implements DialogInterface.OnClickListener {
	final OrderConfirmFrame	owner;

	OrderCancelListener(OrderConfirmFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
