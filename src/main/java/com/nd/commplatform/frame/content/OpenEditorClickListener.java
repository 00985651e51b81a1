/*
 * On click starts the friend invite flow with the owner's invite description and app id.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

final class OpenEditorClickListener implements View.OnClickListener {
	OpenEditorClickListener(InviteDescContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		InviteFriendListContent.startInvite(owner.inviteDesc, owner.appId);
	}
	
	/** Outer instance */
	final InviteDescContent owner;
}
