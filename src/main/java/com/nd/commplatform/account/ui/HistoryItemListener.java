/*
 * Fills the login form from a picked dialog item: it takes the string at the chosen index of the
 * given Vector, clears the password field, puts the name in the username field and cancels the
 * dialog.
 */
package com.nd.commplatform.account.ui;

import android.content.DialogInterface;

import java.util.Vector;

final class HistoryItemListener implements DialogInterface.OnClickListener {
	HistoryItemListener(AccountLoginContent content, Vector items) {
		mContent = content;
		mItemsVector = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int item) {
		String name = ((String) mItemsVector.get(item)).toString();

		mContent.passwordEdit.setText(null);
		mContent.userNameEdit.setText(name);

		dialog.cancel();
	}
	
	private final Vector mItemsVector;
	final AccountLoginContent mContent;
}
