/*
 * Opens the share screen for the owner's leaderboard on click, passing share kind 3 and the
 * leaderBoardId read at click time.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.account.ui.PlatformShareContent;

final class ShareClickListener implements View.OnClickListener {
	ShareClickListener(LeaderBoardSwitcherContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		PlatformShareContent.openShareContent(owner, 
				3, owner.leaderBoardId);
	}

	/** Outer instance */
	final LeaderBoardSwitcherContent owner;
}
