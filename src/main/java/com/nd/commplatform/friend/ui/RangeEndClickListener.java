/*
 * Stores the age-range end picked in a dialog and rebuilds the age label from both ends.
 */
package com.nd.commplatform.friend.ui;

import android.content.DialogInterface;

import com.nd.commplatform.resource.LabelStringIds;

final class RangeEndClickListener implements DialogInterface.OnClickListener {

	RangeEndClickListener(AdvancedSearchView owner, String[] RANGE) {
		this.owner = owner;
		this.RANGE = RANGE;
	}

	final AdvancedSearchView owner;
	private final String[] RANGE;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();		
		// The last entry of RANGE clears the end instead of storing a value.
		if (which == RANGE.length-1) {
			owner.ageEnd = null;
		} else {
			owner.ageEnd = RANGE[which];
		}
		// The label takes one of four forms: begin-end, begin-any, any-end, or any alone when both
		// ends are null. For example, begin "18" with the end cleared gives "18-" followed by the
		// ANY_VALUE string.
		StringBuilder sb = new StringBuilder();
		if (owner.ageBegin != null) {
			sb.append(owner.ageBegin);
			sb.append("-");
			if (owner.ageEnd != null) {
				sb.append(owner.ageEnd);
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
	}
}
