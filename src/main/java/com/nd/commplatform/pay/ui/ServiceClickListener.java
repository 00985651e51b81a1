/*
 * Click handler in PayCancelView that switches to content 1107 with no parameters, whichever view
 * was clicked.
 */
package com.nd.commplatform.pay.ui;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class ServiceClickListener implements android.view.View.OnClickListener {
	final PayCancelView	owner;

	ServiceClickListener(PayCancelView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		FrameNavigator.switchContent(1107, null);
	}
}
