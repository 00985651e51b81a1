/*
 * Receives the balance-query reply for BalanceRechargeView. It clears the loading state first. A
 * zero code shows the returned amount in serialView through the balanceFormat string, and a
 * nonzero code goes to ErrorHandler.
 */
package com.nd.commplatform.pay.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;

final class AmountCallback extends NdCallbackListener {
	final BalanceRechargeView	owner;

	AmountCallback(BalanceRechargeView owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int responseCode, Object data) {
		String money = (String) data;
		owner.notifyLoadStatus(false);
		if (responseCode == 0) {
			owner.serialView.setText(owner.getContext().getString(LabelStringIds.balanceFormat, money));
		} else {
			ErrorHandler.showError(owner.getContext(), responseCode);
		}
	}
}
