/*
 * Closes the bound-account message dialog when its confirm button is pressed; no unbinding happens
 * here.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class UnbindCancelListener implements DialogInterface.OnClickListener {
	
	final ThirdPartyUnbindClickListener owner;
	
	UnbindCancelListener(ThirdPartyUnbindClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
