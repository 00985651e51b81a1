/*
 * Handles the reply to an account pairing sent by LoginClickListener. On success it sets the
 * remember state to false, shows a login success toast and goes back one frame. Otherwise it shows
 * the error for the code.
 */
package com.nd.commplatform.payment;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;

final class LoginCallback extends NdCallbackListener {
	final LoginClickListener owner;

	LoginCallback(LoginClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int ndErrorCode, Object object) {
		// The indicator is cleared before branching, so it stops on both outcomes.
		this.owner.owner.notifyLoadStatus(false);
		if (ndErrorCode == 0) {
			PlatformFacade.getInstance().setRememberState(false, this.owner.owner.getContext());
			ErrorHandler.showToast(this.owner.owner.getContext(), LabelStringIds.LOGIN_SUCCESS);
			FrameNavigator.goBack(null);
		} else {
			ErrorHandler.showErrorCode(this.owner.owner.getContext(), ndErrorCode);
		}
	}
}
