/*
 * Receives the balance for PayForAnotherOrderView, stores it as owner.price and shows it in
 * serialView. When refresh is set, it then fetches the order for owner.orderSerial with the
 * listener it was given.
 */
package com.nd.commplatform.pay.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;

final class PriceCallback extends NdCallbackListener {
	final PayForAnotherOrderView	owner;
	private final boolean			refresh;
	private final NdCallbackListener	listener;

	PriceCallback(PayForAnotherOrderView owner, boolean refresh, NdCallbackListener listener) {
		this.owner = owner;
		this.refresh = refresh;
		this.listener = listener;
	}

	@Override
	public final void callback(int responseCode, Object data) {
		String money = (String) data;
		owner.notifyLoadStatus(false);
		if (responseCode == 0) {
			// For example, money "12.30" becomes price 12.3, which OrderInfoCallback compares with
			// the order total. A non-numeric string throws NumberFormatException here.
			owner.price = Float.parseFloat(money);
			owner.serialView.setText(owner.getContext().getString(LabelStringIds.balanceFormat, money));
		} else {
			ErrorHandler.showError(owner.getContext(), responseCode);
		}
		// The order fetch follows even when the balance query failed, and in that case price keeps
		// its earlier value.
		if (refresh) {
			owner.notifyLoadStatus(true);
			PlatformFacade.getInstance().getPayByAnotherOrder(owner.orderSerial, owner.getContext(), listener);
		}
	}
}
