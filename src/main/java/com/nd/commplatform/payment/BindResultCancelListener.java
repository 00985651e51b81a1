/*
 * Runs when the bind success dialog is cancelled, either by its OK button or by the back key, and
 * returns to the previous frame through FrameNavigator.
 */
package com.nd.commplatform.payment;

import android.content.DialogInterface;

import com.nd.commplatform.frame.FrameNavigator;

final class BindResultCancelListener implements DialogInterface.OnCancelListener {
	final BindCallback owner;

	BindResultCancelListener(BindCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		FrameNavigator.goBack(null);
	}
}
