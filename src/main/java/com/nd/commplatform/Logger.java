/*
 * Each method writes the message to the Android log under the given tag. warn logs at warn level,
 * and the other names delegate to info or error. The context parameter is never read.
 */
package com.nd.commplatform;

import android.content.Context;
import android.util.Log;

/**
 * SDK log; every name logs the message under its tag (info/debug at debug level, errors at error
 * level).
 */
public class Logger {

	public static void info(String tag, String msg, Context context) {
		// String.valueOf turns a null message into the text "null".
		Log.d(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg, Context context) {
		info(tag, msg, context);
	}

	public static void d(String tag, String msg, Context context) {
		info(tag, msg, context);
	}

	public static void logInfo(String tag, String msg, Context context) {
		info(tag, msg, context);
	}

	public static void warn(String tag, String msg, Context context) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg, Context context) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Context context) {
		error(tag, msg, context);
	}

	public static void logError(String tag, String msg, Context context) {
		error(tag, msg, context);
	}
}
