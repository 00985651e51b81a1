/*
 * Dialog click handler for accepting an update offer. When UpdateChecker.updateFlag is 2, it
 * passes code 4 to UpdateHandler.handleBackData. Otherwise it stores updateVersion under the key
 * max in the upcheck preferences and passes code 5.
 */
package com.cymefen.wordtutor.util;

import android.content.Context;
import android.content.DialogInterface;
import com.cymefen.download.UpdateChecker;

final class UpdateConfirmListener implements
		DialogInterface.OnClickListener {

	final UpdateHandler controller;

	UpdateConfirmListener(UpdateHandler controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (UpdateChecker.updateFlag == 2) {
			UpdateHandler.handleBackData(controller, 4);
		} else {
			// remember the offered version so it is not asked again
			controller.context.getSharedPreferences("upcheck",
					Context.MODE_PRIVATE).edit().putInt("max",
					UpdateChecker.updateVersion).commit();

			UpdateHandler.handleBackData(controller, 5);
		}
	}

}
