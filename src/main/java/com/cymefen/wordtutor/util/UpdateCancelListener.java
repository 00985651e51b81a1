/*
 * Dialog click handler for declining an update: whichever button was pressed, it reports false to
 * the handler's callback.
 */
package com.cymefen.wordtutor.util;

import android.content.DialogInterface;

final class UpdateCancelListener implements
		DialogInterface.OnClickListener {

	final UpdateHandler controller;

	UpdateCancelListener(UpdateHandler controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		controller.callback.onResult(false);

	}

}
