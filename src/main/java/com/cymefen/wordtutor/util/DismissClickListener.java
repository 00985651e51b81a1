package com.cymefen.wordtutor.util;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the given dialog when clicked.
 */
final class DismissClickListener implements View.OnClickListener {

	private final Dialog dialog;

	/**
	 * Instantiates a new dismiss click listener.
	 * 
	 * @param dialog the dialog
	 */
	DismissClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
