/*
 * Opens the share screen for the owner's achievement on click, passing share kind 2 and the
 * achievement id read from owner.achieveInfo at click time.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.account.ui.PlatformShareContent;

final class AchievementClickListener implements View.OnClickListener {
	AchievementClickListener(AchievementDetailContent owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		PlatformShareContent.openShareContent(owner, 
				2, owner.achieveInfo.getAchievementId());
	}

	/** Outer instance */
	final AchievementDetailContent owner;
}
