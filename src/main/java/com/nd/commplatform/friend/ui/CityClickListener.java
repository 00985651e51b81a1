/*
 * Applies a city chosen in a dialog to the owning AdvancedSearchView, storing its area code and
 * showing the province prefix followed by the city name.
 */
package com.nd.commplatform.friend.ui;

import android.content.DialogInterface;

import com.nd.commplatform.widget.AreaCsv;

import java.util.List;

final class CityClickListener implements DialogInterface.OnClickListener {

	CityClickListener(AdvancedSearchView owner, List cities, String provinceText) {
		this.owner = owner;
		this.cities = cities;
		this.prefix = provinceText;
	}

	final AdvancedSearchView owner;
	private final List cities;
	private final String prefix;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The last list entry clears the city: the text falls back to the province prefix alone
		// and the stored code becomes null.
		if (which == cities.size()-1) {
			owner.cityView.setText(prefix);
			owner.city = null;
		} else {
			final AreaCsv csv = AreaCsv.getInstance(owner.getContext());
			owner.city = csv.getCode((String)cities.get(which));
			owner.cityView.setText(prefix + (String)cities.get(which));
		}
		// The dialog is cancelled in both branches, after the choice is stored.
		dialog.cancel();
	}
}
