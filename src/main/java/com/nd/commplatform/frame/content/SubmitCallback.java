/*
 * Reports only failures of the profile submit, showing the error for any nonzero code; success
 * gives no feedback here.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;

final class SubmitCallback extends NdCallbackListener {
	SubmitCallback(SubmitClickListener2 owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int code, Object object) {
		if (code != 0) {
			ErrorHandler.showError(owner.owner.getContext(), code);
		}
	}

	/** Outer instance */
	final SubmitClickListener2 owner;
}
