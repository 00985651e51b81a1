/*
 * Starts an add-friend request when the owning FriendRemarkView's button is clicked. It reads the
 * target uin from the view's pending request and the remark from its input field.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class AddFriendClickListener implements android.view.View.OnClickListener {
	
	final FriendRemarkView owner;

	AddFriendClickListener(FriendRemarkView owner) {
		this.owner = owner;
	}		

	public final void onClick(View arg0) {
		// Nothing happens unless a pending request holding a "uin" value exists, so the loading
		// state is never turned on without a request.
		if (owner.pendingRequest != null) {						
			if (owner.pendingRequest.getValue("uin") != null) {
				owner.notifyLoadStatus(true);
				final String uin = (String) owner.pendingRequest.getValue("uin");
				final AddFriendCallback listener = new AddFriendCallback(this, uin);
				// The callback is registered with the owner before the call, and AddFriendCallback
				// turns off the loading state that this click turned on.
				owner.add(listener);				
				String remarkName = owner.remarkInput.getText().toString();
				PlatformFacade.getInstance().addFriend(uin, remarkName, 
						owner.getContext(), listener);
			}
		}
	}
	
}
