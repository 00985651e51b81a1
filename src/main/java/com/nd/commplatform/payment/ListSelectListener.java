/*
 * Tapping an item closes this list dialog and opens the owner's city dialog for the tapped entry,
 * with an empty second argument. items must hold Strings, or the cast throws ClassCastException.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

import java.util.List;

final class ListSelectListener implements DialogInterface.OnClickListener {
	private final List items;
	final PersonalInfoContent owner;

	ListSelectListener(PersonalInfoContent owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.owner.showCityDialog((String) this.items.get(which), "");
	}
}
