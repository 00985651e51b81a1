/*
 * Completes an area pick. AreaCsv turns the fixed first-level name and the tapped list entry into
 * codes, which go to the owner's provinceCode and cityCode. Both names are then shown together in
 * areaText.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

import com.nd.commplatform.widget.AreaCsv;

import java.util.List;

final class AreaSelectListener implements DialogInterface.OnClickListener {
	private final String areaName;
	private final List areaNames;
	final PersonalInfoContent owner;

	AreaSelectListener(PersonalInfoContent owner, String areaName, List areaNames) {
		this.owner = owner;
		this.areaName = areaName;
		this.areaNames = areaNames;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AreaCsv areaCsv = AreaCsv.getInstance(this.owner.getContext());
		this.owner.provinceCode = areaCsv.getCode(this.areaName);
		this.owner.cityCode = areaCsv.getCode((String) this.areaNames.get(which));
		// String.valueOf plus append joins the two names with no separator: area "X" and picked
		// item "Y" give "XY".
		this.owner.areaText.setText(new StringBuilder(String.valueOf(this.areaName)).append((String) this.areaNames.get(which)).toString());
		dialog.cancel();
	}
}
