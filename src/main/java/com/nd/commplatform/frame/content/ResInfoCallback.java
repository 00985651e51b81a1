/*
 * Clears the owner's loading state, and on success fills the content input with the resource
 * page's app info directly followed by its URL, with no separator.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.ResPageInfo;

final class ResInfoCallback extends NdCallbackListener {
	ResInfoCallback(PhotoInfoEditContent owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object object) {
		ResPageInfo resPageInfo = (ResPageInfo) object;
		owner.notifyLoadStatus(false);
		if (code == 0) {
			owner.contentInput.setText(resPageInfo.getAppInfo() + resPageInfo.getAppUrl());
		}
	}

	/** Outer instance */
	final PhotoInfoEditContent owner;
}
