/*
 * Closes the call-confirmation dialog from its cancel button, so no call is placed.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class PhoneCallCancelListener implements DialogInterface.OnClickListener {

	final PhoneCallClickListener owner;

	PhoneCallCancelListener(PhoneCallClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
