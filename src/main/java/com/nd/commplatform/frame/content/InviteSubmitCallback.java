/*
 * Finishes sending a message to a third-party platform user. On success it toasts, marks the user
 * as invited and closes the friend list for that platform; on failure it shows the error for the
 * code. In both cases it then re-enables the send view and clears the loading state.
 */
package com.nd.commplatform.frame.content;

import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;

final class InviteSubmitCallback extends NdCallbackListener {
	/** The view */
	private final View view;
	
	InviteSubmitCallback(InviteSubmitClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public final void callback(int code, Object object) {
		if (code == 0) {
			Toast.makeText(owner.owner.getContext(), LabelStringIds.operationSuccess, 
					Toast.LENGTH_LONG).show();
			owner.owner.userInfo.setInvite(true);
			ThirdPlatformFriendListContent.close(owner.owner.thirdPlatform);
		} else {
			ErrorHandler.showError(owner.owner.getContext(), code);
		}
		view.setEnabled(true);
		owner.owner.notifyLoadStatus(false);
	}

	/** Outer instance */
	final InviteSubmitClickListener owner;
}
