/*
 * Button handler for the load error dialog. It starts WTPayLoginActivity, dismisses the dialog,
 * and finishes the current activity, in that order, so the next screen is requested before this
 * one closes.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class PayLoginClickListener2 implements View.OnClickListener {
	final GateListLoadTask task;
	private final Dialog paymentErrorDialog;

	PayLoginClickListener2( final GateListLoadTask self, final Dialog dialog )
	{
		this.task = self;
		this.paymentErrorDialog = dialog;
	}

	@Override
	public final void onClick( final View v )
	{
		final Intent selfView = new Intent( this.task.activity.activity, WTPayLoginActivity.class );
		this.task.activity.activity.startActivity( selfView );
		this.paymentErrorDialog.dismiss();
		this.task.activity.activity.finish();
	}
}
