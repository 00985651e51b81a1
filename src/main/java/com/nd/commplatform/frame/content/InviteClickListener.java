/*
 * Sends an invite with the typed message to the one friend held by the owner page, wrapping that
 * friend's uin in a one-element list. The view is disabled and loading shown before the request;
 * InviteCallback undoes both when the result arrives.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

import java.util.ArrayList;
import java.util.List;

final class InviteClickListener implements View.OnClickListener {
	InviteClickListener(InviteMessageEditContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		v.setEnabled(false);
		owner.notifyLoadStatus(true);
		String message = owner.messageInput.getText().toString();
		owner.callbackListener = new InviteCallback(this, v);
		owner.add(0, owner.callbackListener);
		List<String> list = new ArrayList<String>();
		list.add( owner.userInfo.friendInfo.getBaseUserInfo().getUin() );
		PlatformFacade.getInstance().batchInviteFriends(list, message, owner.getContext(), owner.callbackListener);
	}
	
	/** Outer instance */
	final InviteMessageEditContent owner;
}
