/*
 * Handles the title-bar pay button of OrderConfirmFrame.
 */
package com.nd.commplatform.pay.ui;

import android.view.View;

import com.nd.commplatform.constants.PlatformConfig;

final class RightActionListener implements android.view.View.OnClickListener {
	final OrderConfirmFrame	owner;

	RightActionListener(OrderConfirmFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// any status other than "1" buys without asking for the password
		if (PlatformConfig.statusCode == null || PlatformConfig.statusCode.equals("1")) {
			// A null statusCode also asks for the password, and the order then goes through
			// InputConfirmListener.
			owner.showInputDialog();
		} else {
			// Submits directly, and loadOrderInfo ignores the call if an order is already pending.
			owner.loadOrderInfo();
		}
	}
}
