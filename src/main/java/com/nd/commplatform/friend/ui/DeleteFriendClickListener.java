/*
 * Asks for confirmation before deleting a friend. A click builds a dialog whose confirm button
 * hands off to DeleteFriendConfirmListener and whose cancel button uses CancelClickListener.
 */
package com.nd.commplatform.friend.ui;

import android.app.AlertDialog;
import android.view.View;

import com.nd.commplatform.resource.LabelStringIds;

final class DeleteFriendClickListener implements View.OnClickListener {
	
	DeleteFriendClickListener(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;

	public final void onClick(View arg0) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
		builder.setTitle(LabelStringIds.DELETE_FRIEND_TITLE);
		builder.setMessage(LabelStringIds.DELETE_FRIEND_MESSAGE);
		// The confirm listener keeps a reference to this listener so it can reach the profile
		// view's uin and callback through owner.owner.
		final DeleteFriendConfirmListener listener = 
			new DeleteFriendConfirmListener(this);
		builder.setPositiveButton(owner.getContext().getText(
				LabelStringIds.CONFIRM_TEXT), listener);
		builder.setNegativeButton(owner.getContext().getText(
				LabelStringIds.CANCEL_TEXT), 
				new CancelClickListener());
		builder.show();
	}
}
