/*
 * Applies a province chosen in a dialog to the owning AdvancedSearchView, then opens the city
 * picker for that province.
 */
package com.nd.commplatform.friend.ui;

import android.content.DialogInterface;

import com.nd.commplatform.widget.AreaCsv;

import java.util.List;

final class ProvinceClickListener implements DialogInterface.OnClickListener {

	ProvinceClickListener(AdvancedSearchView owner, List provinces) {
		this.owner = owner;
		this.provinces = provinces;
	}

	final AdvancedSearchView owner;
	private final List provinces;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The dialog is cancelled before anything else, so the city picker opens after the
		// province dialog is gone.
		dialog.cancel();
		// The last entry clears province and city together and empties the city text; no city
		// picker opens in that case.
		if (which == provinces.size()-1) {
			owner.province = null;
			owner.city = null;
			owner.cityView.setText("");
		} else {
			final AreaCsv csv = AreaCsv.getInstance(owner.getContext());
			owner.province = csv.getCode((String)provinces.get(which));
			owner.cityView.setText((String)provinces.get(which));
			owner.showCityPicker((String)provinces.get(which), "");
		}
	}
}
