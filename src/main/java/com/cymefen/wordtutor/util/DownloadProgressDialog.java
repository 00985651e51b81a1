/*
 * Progress dialog for the update download that keeps a reference to its UpdateHandler.
 */
package com.cymefen.wordtutor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

final class DownloadProgressDialog extends ProgressDialog {

	final UpdateHandler controller;
	
	DownloadProgressDialog(UpdateHandler controller, Context context) {
		super(context);
		this.controller = controller;
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			controller.progressDialog.dismiss();
			cancel();
		}
		// Returning true consumes every key event. Only back closes the dialog, by dismissing the
		// handler's dialog and cancelling this one.
		return true;
	}
}
