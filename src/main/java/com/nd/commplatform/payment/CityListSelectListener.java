/*
 * Tapping an item closes this list dialog. It then opens the owner's month dialog with the tapped
 * name from cityNames and an empty second argument.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class CityListSelectListener implements DialogInterface.OnClickListener {
	private final String[] cityNames;
	final PersonalInfoContent owner;

	CityListSelectListener(PersonalInfoContent owner, String[] cityNames) {
		this.owner = owner;
		this.cityNames = cityNames;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.owner.showMonthDialog(this.cityNames[which], "");
	}
}
