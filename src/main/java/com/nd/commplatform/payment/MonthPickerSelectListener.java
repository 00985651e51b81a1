/*
 * Turns the picked index back into a year and a zero-based month by stepping back from the base
 * month, then applies that range to the record list.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class MonthPickerSelectListener implements DialogInterface.OnClickListener {

	final MonthPickerClickListener owner;

	private final int baseMonth, baseYear;

	MonthPickerSelectListener(MonthPickerClickListener owner, int baseMonth, int baseYear) {
		this.owner = owner;
		this.baseMonth = baseMonth;
		this.baseYear = baseYear;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int year = baseYear;
		int month = baseMonth - which;
		// For example, base month 1 and index 4 give -3, which wraps to month 9 of the year
		// before.
		while (month < 0) {
			month += 12;
			year--;
		}
		owner.owner.setDateRange(year, month);
		dialog.cancel();
	}
}
