/*
 * Dialog button handler whose only effect is cancelling its dialog. That also fires any
 * OnCancelListener set on the dialog.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
	final PersonalInfoContent owner;

	ConfirmCancelListener(PersonalInfoContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
