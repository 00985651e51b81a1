/*
 * Closes the binding-info dialog from its button; pressing it triggers no other action.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class BindingDialogCancelListener implements DialogInterface.OnClickListener {
	
	final AccountBindingClickListener owner;
	
	BindingDialogCancelListener(AccountBindingClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
