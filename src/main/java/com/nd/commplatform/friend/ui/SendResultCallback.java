/*
 * Result callback for a friend-verify message send; it reaches the view through the click listener
 * that created it.
 */
package com.nd.commplatform.friend.ui;

import android.widget.Toast;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

final class SendResultCallback extends NdCallbackListener {

	final SendClickListener owner;

	SendResultCallback(SendClickListener sendClickListener) {
		this.owner = sendClickListener;
	}

	public void callback(int code, Object ret) {
		// Code 0 means success: a long toast confirms the request and the frame goes back; any
		// other code goes to ErrorHandler with the view's context.
		if (code == 0) {
			Toast.makeText(owner.owner.getContext(),
					LabelStringIds.FRIEND_REQUEST_SENT,
					Toast.LENGTH_LONG).show();
			FrameNavigator.goBack(null);
		} else {
			ErrorHandler.handleError(owner.owner.getContext(), code);
		}
	}

}
