/*
 * Ends the app from a dialog button in one of two ways. On SDK levels up to 7 it asks
 * ActivityManager to restart the whole package. On later levels it stops the WTServer service and
 * finishes the activity held by AppState, if there is one. Both paths then dismiss the dialog.
 */
package com.cymefen.wordtutor.util;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.cymefen.wordtutor.core.WTServer;

final class RestartClickListener implements View.OnClickListener {
	
	private final Dialog dialog;
	private final Context context;

	RestartClickListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {

		if (Integer.parseInt(Build.VERSION.SDK) <= 7) {
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			activityManager.restartPackage(context.getPackageName());
		} else {
			Intent serverService = new Intent(context, WTServer.class);
			context.stopService(serverService);
			if (AppState.getActivity() != null)
				AppState.getActivity().finish();
		}
		dialog.dismiss();
	}
}
