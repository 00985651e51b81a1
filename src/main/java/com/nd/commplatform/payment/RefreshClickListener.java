/*
 * Sends each click straight to the service center screen's onSubmitClicked, with no checks of its
 * own.
 */
package com.nd.commplatform.payment;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

	final ServiceCenterContent owner;

	RefreshClickListener(ServiceCenterContent owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.onSubmitClicked();
	}

}
