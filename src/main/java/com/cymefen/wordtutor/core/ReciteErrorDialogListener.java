/*
 * Closes the recite screen's network-error dialog, opens home with FLAG_ACTIVITY_CLEAR_TOP, and
 * finishes the recite screen.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

final class ReciteErrorDialogListener implements View.OnClickListener {

	// 受信 提示 对话框
	private final Dialog dialog;
	// 受信 ReciteHandler 对象
	final ReciteHandler handler;

	ReciteErrorDialogListener(final ReciteHandler theHandler,
			final Dialog theDialog) {
		this.handler = theHandler;
		this.dialog = theDialog;
	}

	@Override
	public void onClick(final View v) {
		// The dialog is dismissed before the recite activity finishes.
		dialog.dismiss();
		Intent intent = new Intent(this.handler.activity.activity,
				WTHomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.handler.activity.startActivity(intent);
		this.handler.activity.finish();

	}

}
