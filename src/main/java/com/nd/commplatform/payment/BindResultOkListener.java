/*
 * OK button of the bind success dialog. Cancelling here triggers BindResultCancelListener, which
 * does the navigation back.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class BindResultOkListener implements DialogInterface.OnClickListener {
	final BindCallback owner;

	BindResultOkListener(BindCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
