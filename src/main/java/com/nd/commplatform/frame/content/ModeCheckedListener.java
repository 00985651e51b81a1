/*
 * Switches the leaderboard between the global and friends views when the radio selection changes.
 * Each branch also checks that its radio is actually checked, so an unchecking event changes
 * nothing.
 */
package com.nd.commplatform.frame.content;

import android.widget.RadioGroup;

final class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	ModeCheckedListener(LeaderBoardSwitcherContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == owner.firstRadio.getId() && owner.firstRadio.isChecked()) {
			owner.showGlobalBoard();
		} else if (checkedId == owner.secondRadio.getId() && owner.secondRadio.isChecked()) {
			owner.showFriendsBoard();
		}
	}

	/** Outer instance */
	final LeaderBoardSwitcherContent owner;
}
