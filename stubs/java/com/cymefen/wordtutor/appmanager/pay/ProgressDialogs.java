package com.cymefen.wordtutor.appmanager.pay;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Stand-in for the appmanager pay plug-in's progress dialog helper.
 */
public final class ProgressDialogs {

	public static ProgressDialog show(Context context, String message) {
		return ProgressDialog.show(context, null, message, false, true);
	}
}
