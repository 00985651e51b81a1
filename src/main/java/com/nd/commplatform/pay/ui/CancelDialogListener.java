/*
 * Negative-button handler for a dialog of PayForAnotherOrderView. It only cancels the dialog and
 * leaves the owner untouched.
 */
package com.nd.commplatform.pay.ui;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final PayForAnotherOrderView	owner;

	CancelDialogListener(PayForAnotherOrderView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
