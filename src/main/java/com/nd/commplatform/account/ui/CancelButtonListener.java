/*
 * Dialog button listener whose click only cancels the dialog that sent it, whichever button was
 * pressed.
 */
package com.nd.commplatform.account.ui;

import android.content.DialogInterface;

final class CancelButtonListener implements DialogInterface.OnClickListener {
	CancelButtonListener(AccountLoginContent content) {
		this.mContent = content;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
	final AccountLoginContent mContent;
}
