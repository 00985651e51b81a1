/*
 * Dismisses the month picker dialog from its negative button, leaving the record list's date
 * filter unchanged.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class MonthPickerCancelListener implements DialogInterface.OnClickListener {
	
	final MonthPickerClickListener owner;

	MonthPickerCancelListener(MonthPickerClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
