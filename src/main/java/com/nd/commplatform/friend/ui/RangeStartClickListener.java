/*
 * Stores the age-range start picked in a dialog, rebuilds the age label, and then opens the next
 * picker through showAgeRangePicker.
 */
package com.nd.commplatform.friend.ui;

import android.content.DialogInterface;

import com.nd.commplatform.resource.LabelStringIds;

final class RangeStartClickListener implements DialogInterface.OnClickListener {

	RangeStartClickListener(AdvancedSearchView owner, String[] RANGE) {
		this.owner = owner;
		this.RANGE = RANGE;
	}

	final AdvancedSearchView owner;
	private final String[] RANGE;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// The last entry of RANGE clears the start.
		if (which == RANGE.length-1) {
			owner.ageBegin = null;
		} else {
			owner.ageBegin = RANGE[which];
		}
		StringBuilder sb = new StringBuilder();
		
		if (owner.ageBegin != null) {
			sb.append(owner.ageBegin);
			sb.append("-");
			
			// Both ends are parsed as integers, and a start above the stored end clears the end.
			// For example, start "30" with end "20" sets ageEnd to null and the label reads "30-"
			// plus the ANY_VALUE string.
			if (owner.ageEnd != null) {			
				int right = Integer.parseInt(owner.ageEnd);
				int left = Integer.parseInt(owner.ageBegin);
				if (left > right) {
					owner.ageEnd = null;
					sb.append(owner.getContext().getString(LabelStringIds.ANY_VALUE));
				} else {
					sb.append(owner.ageEnd);
				}
			} else {
				sb.append(owner.getContext().getString(LabelStringIds.ANY_VALUE));
			}
		} else {
			if (owner.ageEnd != null) {
				sb.append(owner.getContext().getString(LabelStringIds.ANY_VALUE));
				sb.append("-");
				sb.append(owner.ageEnd);
			} else {
				sb.append(owner.getContext().getString(LabelStringIds.ANY_VALUE));
			}
		}			
		
		owner.ageView.setText(sb.toString());
		
		// The next picker receives the start, which may be null, only after the label is set.
		owner.showAgeRangePicker(owner.ageBegin, "");
	}
}
