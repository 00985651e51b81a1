package com.cymefen.wordtutor.appmanager.helper;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the appmanager pay plug-in's message dialog helper.
 */
public final class ProgressHelper {

	public static void showDialog(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
