/*
 * Opens content 1206 with the order's NdBuyInfo when the owner's buyButton is clicked. The product
 * is cached under "productInfo" in a ContentParams tagged 5002 before the switch, so the next
 * content can read it.
 */
package com.nd.commplatform.pay.ui;

import android.view.View;

import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;

final class BuyClickListener implements android.view.View.OnClickListener {
	final OrderConfirmFrame	owner;

	BuyClickListener(OrderConfirmFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Clicks on any other view are ignored.
		if (v == owner.buyButton) {
			ContentParams params = new ContentParams(5002);
			params.putValue("productInfo", owner.buyInfo);
			FrameNavigator.cacheParams(params);
			FrameNavigator.switchContent(1206, null);
		}
	}
}
