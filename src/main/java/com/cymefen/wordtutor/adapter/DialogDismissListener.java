/*
 * Click handler for the cancel button of the no-network dialog built by ItemClickListener; it
 * dismisses the dialog it was given.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DialogDismissListener implements OnClickListener
{

	final ItemClickListener clickListener;

	private final Dialog dialog;

	DialogDismissListener(ItemClickListener itemClickListener,
			Dialog dialog)
	{
		this.clickListener = itemClickListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
