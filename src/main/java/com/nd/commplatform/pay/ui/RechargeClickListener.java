/*
 * Click handler in BalanceRechargeView that switches to content 1114 without passing parameters.
 * The clicked view is not checked.
 */
package com.nd.commplatform.pay.ui;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class RechargeClickListener implements android.view.View.OnClickListener {
	final BalanceRechargeView	owner;

	RechargeClickListener(BalanceRechargeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		FrameNavigator.switchContent(1114, null);
	}
}
