/*
 * Dialog choice handler that records the chosen sex on an advanced search view and shows the
 * chosen label.
 */
package com.nd.commplatform.friend.ui;

import android.content.DialogInterface;

import com.nd.commplatform.entry.NdSex;

final class SexChoiceListener implements DialogInterface.OnClickListener {

	final AdvancedSearchView owner;

	private final String[] sexItems;

	SexChoiceListener(AdvancedSearchView advancedSearchView, String[] items) {
		this.owner = advancedSearchView;
		this.sexItems = items;
	}

	public void onClick(DialogInterface dialogInterface, int item) {
		dialogInterface.cancel();
		// Index 0 maps to Male and 1 to Female; any other index leaves sex null.
		owner.sex = null;
		if(item == 0) {
			owner.sex = NdSex.Male;
		} else if(item == 1) {
			owner.sex = NdSex.Female;
		}
		// For items 0 and 1 the label from sexItems is written to provinceView; for index 2 or
		// more that text is cleared instead of reading sexItems.
		if(item <= 1) {
			owner.provinceView.setText(sexItems[item]);
		} else {
			owner.provinceView.setText("");
		}
	}

}
