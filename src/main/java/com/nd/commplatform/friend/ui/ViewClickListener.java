/*
 * Routes clicks on the owning AdvancedSearchView's fields to matching actions by comparing the
 * clicked view with the owner's field references.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {

	ViewClickListener(AdvancedSearchView owner) {
		this.owner = owner;
	}

	/**
	 * The byte argument is ignored; this constructor behaves exactly like the one-argument form.
	 */
	ViewClickListener(AdvancedSearchView owner, byte flag) {
		this(owner);
	}

	final AdvancedSearchView owner;

	@Override
	public final void onClick(View view) {
		// Views are matched by identity, and any view other than these three falls through without
		// effect.
		if (view == owner.provinceView) {
			owner.applySex(owner.sex);
		} else if (view == owner.ageView) {			
			owner.showAgeBeginPicker(owner.ageBegin);
		} else if (view == owner.cityView) {
			owner.showAreaPicker(owner.province);
		}
	}
}
