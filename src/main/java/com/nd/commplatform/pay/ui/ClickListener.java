package com.nd.commplatform.pay.ui;

import android.view.View;

/**
 * Hands the selected friend to the owner through its listController.
 */
final class ClickListener implements android.view.View.OnClickListener {
	final SelectFriendView	owner;

	ClickListener(SelectFriendView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.listController.getSelectedItems();
	}
}
