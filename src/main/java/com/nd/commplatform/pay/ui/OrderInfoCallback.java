/*
 * Receives the pay-for-another order details for PayForAnotherOrderView. It stores them in
 * owner.order, sets owner.paying and asks the view to rebind.
 */
package com.nd.commplatform.pay.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPayForAnotherOrder;

final class OrderInfoCallback extends NdCallbackListener {
	final PayForAnotherOrderView	owner;

	OrderInfoCallback(PayForAnotherOrderView owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int responseCode, Object data) {
		NdPayForAnotherOrder info = (NdPayForAnotherOrder) data;
		owner.notifyLoadStatus(false);
		if (responseCode == 0) {
			owner.order = info;
			float truePrice = Float.parseFloat(info.getGoodsPrice());
			int count = Integer.parseInt(info.getGoodsCount());
			// paying is true when the stored price covers goods price times count. For example,
			// price 10.0 with goods price "2.5" and count "4" gives 10.0 >= 10.0, so true. A
			// non-numeric string makes the parse above throw NumberFormatException.
			owner.paying = owner.price >= truePrice * count;
			owner.bindOrderView();
		} else {
			ErrorHandler.showError(owner.getContext(), responseCode);
		}
	}
}
