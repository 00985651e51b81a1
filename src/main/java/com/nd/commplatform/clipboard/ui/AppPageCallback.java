/*
 * Handles the answer to the app page URL request. It always ends the owner's loading state first.
 * With code 0 and data, it loads the ResPageInfo app URL into the owner's web view; otherwise it
 * shows the error for the code.
 */
package com.nd.commplatform.clipboard.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.ResPageInfo;

final class AppPageCallback extends NdCallbackListener {

	final ClipboardHelper owner;

	AppPageCallback(ClipboardHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object object) {
		owner.notifyLoadStatus(false);
		if (code == 0 && object != null) {
			owner.webView.loadUrl(((ResPageInfo) object).getAppUrl());
		} else {
			ErrorHandler.showError(owner.getContext(), code);
		}
	}
}
