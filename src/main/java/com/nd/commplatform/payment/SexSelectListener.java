/*
 * Applies a gender pick to the owner: position 0 becomes Male, 1 Female, anything else NdSex.NULL.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

import com.nd.commplatform.entry.NdSex;

final class SexSelectListener implements DialogInterface.OnClickListener {
	private final String[] sexNames;
	final PersonalInfoContent owner;

	SexSelectListener(PersonalInfoContent owner, String[] sexNames) {
		this.owner = owner;
		this.sexNames = sexNames;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.owner.sex = NdSex.NULL;
		if (which == 0)
			this.owner.sex = NdSex.Male;
		else if (which == 1)
			this.owner.sex = NdSex.Female;
		// Positions 0 and 1 show their label from sexNames. Any later position clears genderText;
		// for example, position 2 gives NdSex.NULL and empty text.
		if (which <= 1) {
			this.owner.genderText.setText(this.sexNames[which]);
		} else {
			this.owner.genderText.setText("");
		}
	}
}
