/*
 * Completes the pair request that SubmitFormListener sends and branches on the static
 * PlatformShareContent.mode. It reads the platform, info type, info id, text and photo data from
 * the listener's PlatformShareContent.
 */
package com.nd.commplatform.account.ui;

import android.widget.Toast;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.frame.content.PhotoInfoEditContent;
import com.nd.commplatform.frame.content.ThirdPlatformFriendListContent;
import com.nd.commplatform.NdCallbackListener;

/**
 * Handles a bind result. On success it shows a toast with the platform name and user name, then
 * continues whatever the share screen was opened for.
 */
final class SubmitFormCallback extends NdCallbackListener {
	SubmitFormCallback(SubmitFormListener listener, String username) {
		this.listener = listener;
		this.username = username;
	}
	
    @Override
	public final void callback(int code, Object data) {
		if (code == 0) {
			String text = listener.mContent.getContext().getString(
					LabelStringIds.bind_success_tip,
					listener.mContent.platform.getName(),
					username);
			Toast.makeText(listener.mContent.getContext(),
				text, Toast.LENGTH_LONG).show();
			// Mode 0 starts photo info editing with the platform name and info fields, mode 2
			// sends the text and photo data at once, and every other mode opens the platform's
			// friend list.
			if (PlatformShareContent.mode == 0) {
				PhotoInfoEditContent.startWithInfo(listener.mContent.platform
					.getName(), listener.mContent.infoType,
					listener.mContent.infoId);
			} else if (PlatformShareContent.mode == 2) {
					PhotoInfoEditContent.sendInfo(listener.mContent.platform.getName(), listener.mContent.content,
							listener.mContent.photoData, listener.mContent.getContext());
			} else {
				ThirdPlatformFriendListContent.open(listener.mContent.platform);
			}
			
			// Every successful branch ends by removing entry 1009 from the navigator.
			FrameNavigator.removeEntry(1009);
			return;
		}
		ErrorHandler.showError(listener.mContent.getContext(), code);
	}
	
	final SubmitFormListener listener;
	/**
	 * The account name typed in the form, quoted in the success toast.
	 */
	private final String username;
}
