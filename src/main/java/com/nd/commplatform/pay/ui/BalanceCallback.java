/*
 * Receives the balance-query reply that OrderConfirmFrame.loadBalance starts. It turns the loading
 * state off, then fills balanceText through balanceFormat on a zero code, or reports any other
 * code with ErrorHandler.
 */
package com.nd.commplatform.pay.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;

final class BalanceCallback extends NdCallbackListener {
	final OrderConfirmFrame	owner;

	BalanceCallback(OrderConfirmFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int responseCode, Object data) {
		String money = (String) data;
		owner.notifyLoadStatus(false);
		if (responseCode == 0) {
			owner.balanceText.setText(owner.getContext().getString(LabelStringIds.balanceFormat, money));
		} else {
			ErrorHandler.showError(owner.getContext(), responseCode);
		}
	}
}
