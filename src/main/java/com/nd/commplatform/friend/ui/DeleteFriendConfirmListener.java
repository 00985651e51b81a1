/*
 * Runs the delete once the confirm button is pressed, passing the profile view's uin and reusing
 * its userInfoListener as the callback.
 */
package com.nd.commplatform.friend.ui;

import android.content.DialogInterface;

import com.nd.commplatform.PlatformFacade;

final class DeleteFriendConfirmListener implements DialogInterface.OnClickListener {
	
	DeleteFriendConfirmListener(DeleteFriendClickListener owner) {
		this.owner = owner;
	}

	final DeleteFriendClickListener owner;

	/**
	 * The which argument is ignored; DeleteFriendClickListener wires this listener only to the
	 * positive button.
	 */
	public final void onClick(DialogInterface dialog, int which) {		
		final PlatformFacade pf = PlatformFacade.getInstance();
		pf.deleteFriend(owner.owner.uin, 
				owner.owner.getContext(), owner.owner.userInfoListener);
	}
}
