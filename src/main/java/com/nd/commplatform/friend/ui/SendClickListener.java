/*
 * Send button handler for a friend verify view: it checks the typed message, registers a new
 * result callback on the view and sends the message to the uin held in the view's pending request.
 */
package com.nd.commplatform.friend.ui;

import android.view.View;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdMsgContent;

final class SendClickListener implements View.OnClickListener {

	final FriendVerifyView owner;

	SendClickListener(FriendVerifyView friendVerifyView) {
		this.owner = friendVerifyView;
	}

	public void onClick(View v) {
		String msg = owner.messageInput.getText().toString();
		// An invalid message stops here and nothing is sent.
		if (PlatformMapBuilder.isValidMessage(owner.getContext(), msg)) {
			// The callback is kept on the view and handed to its add(0, ...) before the request
			// starts, and the same instance receives the send result.
			owner.listener = new SendResultCallback(this);
			owner.add(0, owner.listener);
			NdMsgContent msgContent = new NdMsgContent();
			msgContent.setContent(msg);
			// The target uin is read from the pending request's "uin" value and cast to String.
			PlatformFacade.getInstance().sendMessage(
					(String) owner.pendingRequest.getValue("uin"),
					msgContent, owner.getContext(),
					owner.listener);
		}
	}

}
