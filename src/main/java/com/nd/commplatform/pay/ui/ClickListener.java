package com.nd.commplatform.pay.ui;

import android.view.View;

/**
 * Pops through the owner's listController, not through FrameNavigator.
 */
final class ClickListener implements android.view.View.OnClickListener {
	final SelectFriendView	owner;

	ClickListener(SelectFriendView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.listController.popContent();
	}
}
