/*
 * Click handler that opens the remark editor for the owning profile's uin, and does nothing while
 * that uin is null.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

final class PrimaryActionClickListener implements View.OnClickListener {
	
	PrimaryActionClickListener(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;

	public final void onClick(View v) {
		if (owner.uin != null)
			EditRemarkFrame.openRemarkEditor(owner.uin);
	}		
	
}
