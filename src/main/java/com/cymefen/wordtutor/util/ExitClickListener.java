/*
 * Shuts the app down from a dialog button. It stops the WTServer service, sends the
 * "android.intent.action.killallactivity" broadcast for any registered receivers, then finishes
 * the given activity and closes the dialog.
 */
package com.cymefen.wordtutor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cymefen.wordtutor.core.WTServer;

final class ExitClickListener implements View.OnClickListener {

	private final Dialog dialog;
	private final Activity activity;

	ExitClickListener(Activity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Intent serverService = new Intent(activity, WTServer.class);
		activity.stopService(serverService);
		Intent kill = new Intent("android.intent.action.killallactivity");
		activity.sendBroadcast(kill);
		activity.finish();
		dialog.dismiss();
	}
}
