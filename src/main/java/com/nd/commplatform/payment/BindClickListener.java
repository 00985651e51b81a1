/*
 * Starts a bind for the owner's platform. It reads account and password from the two inputs and
 * sends them, with the platform type and a new BindCallback, through
 * PlatformFacade.sendPairRequest.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class BindClickListener implements View.OnClickListener {
	final BindPlatformContent owner;

	BindClickListener(BindPlatformContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		String accountName = this.owner.input.getText().toString();
		String password = this.owner.secondInput.getText().toString();
		BindCallback callback = new BindCallback(this);
		// Load status is reset, the callback is handed to the owner's add, and load status is set,
		// all before the request goes out. BindCallback clears it again when the reply arrives.
		this.owner.notifyLoadStatus(false);
		this.owner.add(1, callback, true);
		this.owner.notifyLoadStatus(true);
		PlatformFacade.getInstance().sendPairRequest(this.owner.platform.getType(), accountName, password, this.owner.getContext(), callback);
	}
}
