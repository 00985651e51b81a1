package com.cymefen.wordtutor.appmanager.helper;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the appmanager pay plug-in's handling of its install/order message (what = 2).
 * The stand-in plug-in never sends it; the message is logged.
 */
public final class OrderRequest {

	public static void handle(Activity activity, String message) {
		Log.i("OrderRequest", String.valueOf(message));
	}
}
