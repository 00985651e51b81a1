/*
 * Click handler in PayCancelView that leaves the current content by popping it off FrameNavigator,
 * whichever view was clicked.
 */
package com.nd.commplatform.pay.ui;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class LogoutClickListener implements android.view.View.OnClickListener {
	final PayCancelView	owner;

	LogoutClickListener(PayCancelView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		FrameNavigator.popContent();
	}
}
