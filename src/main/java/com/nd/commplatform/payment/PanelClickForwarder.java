/*
 * Forwards each click it receives, with the clicked view, to the permission screen's
 * onOptionClicked.
 */
package com.nd.commplatform.payment;

import android.view.View;

final class PanelClickForwarder implements View.OnClickListener {

	final FriendPermissionContent owner;

	PanelClickForwarder(FriendPermissionContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.onOptionClicked(v);
	}

}
