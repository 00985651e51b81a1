/*
 * Click handler that only dismisses the dialog it was built with; onClick does not read the stored
 * activity reference.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	final WTBaseActivity activity;
	private final Dialog dialog;

	DialogDismissListener( final WTBaseActivity self, final Dialog d )
	{
		this.activity = self;
		this.dialog = d;
	}

	@Override
	public final void onClick( final View v )
	{
		this.dialog.dismiss();
	}
}
