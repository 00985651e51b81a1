/*
 * Opens the SDK recharge screen on every click through ndEnterRecharge, passing 0, an empty string
 * and the pay activity.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

import com.nd.commplatform.NdCommplatform;

final class RechargeClickListener implements android.view.View.OnClickListener {
    final WTPayAndEnterActivity activity;

    @Override
    public final void onClick(View view) {
        NdCommplatform.getInstance().ndEnterRecharge(0, "", activity);
    }

    RechargeClickListener(WTPayAndEnterActivity owner) {
        super();
        activity = owner;
    }
}
