/*
 * Receives the result of the pay request that OrderConfirmFrame.loadOrderInfo starts. Success is
 * recorded with PayStatistics and switches to content 1203. Failure records -18003 and shows an
 * alert whose text depends on the code.
 */
package com.nd.commplatform.pay.ui;

import android.app.AlertDialog;

import com.nd.commplatform.PayStatistics;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;

final class OrderCallback extends NdCallbackListener {
	final OrderConfirmFrame	owner;

	OrderCallback(OrderConfirmFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int responseCode, Object data) {
		owner.notifyLoadStatus(false);
		if (responseCode == 0) {
			PayStatistics.record(2, responseCode);
			FrameNavigator.switchContent(1203, null);
		} else {
			// error
			PayStatistics.record(2, -18003);

			String content = null;
			// Code -4003 gets the balanceInsufficient text, and every other nonzero code gets
			// payFailed.
			if (responseCode == -4003)
				content = owner.getContext().getString(LabelStringIds.balanceInsufficient);
			else
				content = owner.getContext().getString(LabelStringIds.payFailed);
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
			builder.setMessage(content);
			builder.setPositiveButton(LabelStringIds.confirm, new OrderErrorDismissListener(this));
			builder.show();
		}
		// Runs on both paths, clearing key 2 so that loadOrderInfo's guard lets a new order start.
		owner.remove(2);
	}
}
