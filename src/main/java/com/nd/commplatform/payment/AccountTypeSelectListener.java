/*
 * Picking an entry closes this list dialog and then asks the owning PersonalInfoContent to open
 * its day dialog. That call gets the preset name, the picked name and an empty third argument.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class AccountTypeSelectListener implements DialogInterface.OnClickListener {
	private final String accountTypeName;
	private final String[] accountTypeNames;
	final PersonalInfoContent owner;

	AccountTypeSelectListener(PersonalInfoContent owner, String accountTypeName, String[] accountTypeNames) {
		this.owner = owner;
		this.accountTypeName = accountTypeName;
		this.accountTypeNames = accountTypeNames;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// which indexes accountTypeNames directly, so the array must follow the dialog's item
		// order.
		this.owner.showDayDialog(this.accountTypeName, this.accountTypeNames[which], "");
	}
}
