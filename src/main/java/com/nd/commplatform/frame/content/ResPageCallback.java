/*
 * Clears the loading state, and on success prefills the message editor with the app info and app
 * URL joined directly, followed by a space and the page's date-time.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.ResPageInfo;

final class ResPageCallback extends NdCallbackListener {
	ResPageCallback(ThirdPlatformMessageContent owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object object) {
		ResPageInfo resInfo = (ResPageInfo) object;
		owner.notifyLoadStatus(false);
		if (code == 0) {
			owner.contentEdit.setText(
					resInfo.getAppInfo() + resInfo.getAppUrl() + " " + resInfo.getDateTime());
		}
	}

	/** Outer instance */
	final ThirdPlatformMessageContent owner;
}
