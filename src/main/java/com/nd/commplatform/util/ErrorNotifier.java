package com.nd.commplatform.util;

import android.content.Context;

import com.nd.commplatform.ErrorHandler;

public class ErrorNotifier {

	public static void show(Context context, int code) {
		ErrorHandler.showError(context, code);
	}
}
