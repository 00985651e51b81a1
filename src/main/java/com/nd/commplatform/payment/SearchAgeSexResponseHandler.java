/*
 * Result handler for a FriendPermissionContent request. It first clears the page's loading state,
 * then uses ErrorHandler to show settingSaved on code 0 and the error for any other code.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;

final class SearchAgeSexResponseHandler extends NdCallbackListener {

	final FriendPermissionContent content;

	SearchAgeSexResponseHandler(FriendPermissionContent content) {
		super();
		this.content = content;
	}

	@Override
	public final void callback(int code, Object data) {
		content.notifyLoadStatus(false);
		if (code == 0) {
			ErrorHandler.showMessage(content.getContext(),
					LabelStringIds.settingSaved);
		} else {
			ErrorHandler.showError(content.getContext(), code);
		}
	}
}
