/*
 * Click handler for BalanceRechargeView's actionView. It caches the view's buyInfo under
 * "productInfo" in a ContentParams tagged 5002 and then switches to content 1206, as
 * BuyClickListener does for the order screen.
 */
package com.nd.commplatform.pay.ui;

import android.view.View;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;

final class PurchaseClickListener implements android.view.View.OnClickListener {
	final BalanceRechargeView	owner;

	PurchaseClickListener(BalanceRechargeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (v == owner.actionView) {
			ContentParams params = new ContentParams(5002);
			params.putValue("productInfo", owner.buyInfo);
			FrameNavigator.cacheParams(params);
			FrameNavigator.switchContent(1206, null);
		}
	}
}
