/*
 * Click handler with an empty body. Attaching it makes a view clickable without any action.
 */
package com.nd.commplatform.payment;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final NickNameContent owner;

	NoOpClickListener(NickNameContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
	}
}
