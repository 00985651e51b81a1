/*
 * Result handler held by a PhoneVerifyClickListener. It first ends the owner's loading state. On
 * code 0 it opens content 1103 with the owner's descriptionInput text cached under params key
 * 4005, where PhoneBindContent reads it; any other code shows numberSubmitFailed.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;

final class SearchAccountTimeoutHandler extends NdCallbackListener {

	final PhoneVerifyClickListener holder;

	SearchAccountTimeoutHandler(PhoneVerifyClickListener holder) {
		super();
		this.holder = holder;
	}

	@Override
	public final void callback(int code, Object data) {
		holder.owner.notifyLoadStatus(false);
		if (code == 0) {
			final ContentParams params = new ContentParams(4005);
			params.putValue("number", holder.owner.descriptionInput.getText()
					.toString());
			FrameNavigator
					.showContent(1103, false, params);
		} else {
			ErrorHandler.showMessage(holder.owner.getContext(),
							LabelStringIds.numberSubmitFailed);
		}
	}
}
