/*
 * Dialog button listener that cancels the dialog on any button press and ignores the button index.
 */
package com.nd.commplatform.account.ui;

import android.content.DialogInterface;

final class DismissButtonListener implements DialogInterface.OnClickListener {
	DismissButtonListener(AccountLoginContent content) {
		mContent = content;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
	final AccountLoginContent mContent;
}
