/*
 * Completes a birthday pick: year and month were fixed when the dialog was built, and the tapped
 * choice supplies the day.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

final class UserInfoPickerListener implements DialogInterface.OnClickListener {
	final PersonalInfoContent owner;

	private final String firstPart, secondPart;
	private final String[] choices;

	UserInfoPickerListener(PersonalInfoContent owner, String firstPart, String secondPart, String[] choices) {
		this.owner = owner;
		this.firstPart = firstPart;
		this.secondPart = secondPart;
		this.choices = choices;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.bornYear = firstPart;
		owner.bornMonth = secondPart;
		owner.bornDay = choices[which];
		// The text joins the three stored parts with hyphens and adds no padding; for example,
		// parts Y, 5 and 12 read Y-5-12.
		owner.birthdayText.setText(new StringBuilder(String.valueOf(owner.bornYear)).append("-").append(owner.bornMonth).append("-").append(owner.bornDay).toString());
		dialog.cancel();
	}
	
}
