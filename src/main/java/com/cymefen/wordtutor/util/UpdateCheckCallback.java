/*
 * Maps the update checker's outcome to a result code for UpdateHandler or to its update prompt,
 * using the static fields UpdateChecker fills in and the "max" value stored in the "upcheck"
 * preferences.
 */
package com.cymefen.wordtutor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cymefen.download.UpdateCallback;
import com.cymefen.download.UpdateChecker;

final class UpdateCheckCallback implements UpdateCallback {
	private final Context context;
	final UpdateHandler handler;
	
	UpdateCheckCallback(UpdateHandler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}
	
	@Override
	public final void onUpdateAvailable() {
		SharedPreferences preferences = context.getSharedPreferences("upcheck", 0);
		int framebackGo = preferences.getInt("max", 0);
		// Example: with max 5, an offered version 5 and flag 1, code 6 is sent, so the caller
		// proceeds with no prompt. Flag 2 never takes this branch and always reaches the prompt.
		if (UpdateChecker.updateVersion <= framebackGo && UpdateChecker.updateFlag != 2) {
			UpdateHandler.handleBackData(handler, 6);
		} else if (UpdateChecker.updateFlag != 0) {
			handler.showUpdatePrompt();
		} else {
			UpdateHandler.handleBackData(handler, 1);
		}
	}

	@Override
	public final void onNoUpdate() {
		// A missing update or a failed check both send code 0, which lets the caller continue.
		Log.e("版本检查", "出现网络异常");
		UpdateHandler.handleBackData(handler, 0);
	}
}
