/*
 * Receives the result of a payment made from PayForAnotherOrderView. Success is recorded with
 * PayStatistics and switches to content 1203. Failure records -18003, shows an alert dismissed by
 * ErrorDismissListener, and also passes the code to ErrorHandler.
 */
package com.nd.commplatform.pay.ui;

import android.app.AlertDialog;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayStatistics;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

final class PayErrorCallback extends NdCallbackListener {
	final PayForAnotherOrderView	owner;

	PayErrorCallback(PayForAnotherOrderView owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int responseCode, Object data) {
		owner.notifyLoadStatus(false);
		if (responseCode == 0) {

			PayStatistics.record(2, responseCode);
			FrameNavigator.switchContent(1203, null);
		} else {

			PayStatistics.record(2, -18003);
			String content = null;
			// Code -4003 selects the balanceInsufficient text, and any other nonzero code selects
			// payFailed.
			if (responseCode == -4003)
				content = owner.getContext().getString(LabelStringIds.balanceInsufficient);
			else
				content = owner.getContext().getString(LabelStringIds.payFailed);
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
			builder.setMessage(content);
			builder.setPositiveButton(LabelStringIds.confirm, new ErrorDismissListener(this));
			builder.show();
			ErrorHandler.showError(owner.getContext(), responseCode);
		}

		// Clears key 2 after either outcome.
		owner.remove(2);
	}
}
