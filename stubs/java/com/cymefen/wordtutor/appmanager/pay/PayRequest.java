package com.cymefen.wordtutor.appmanager.pay;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the appmanager pay plug-in's payment call.
 * It hands the result string to the handler (what = 1), as the plug-in does when it returns.
 * The answer is "not paid" (cancelled, status 6001); only a test's own call to setResult
 * may set another answer.
 */
public final class PayRequest {

	static final String UNPAID = "resultStatus={6001};memo={操作已经取消。};result={}";

	private static String result = UNPAID;

	/** For tests: the result string the next payments answer; null restores "not paid". */
	public static void setResult(String answer) {
		result = answer == null ? UNPAID : answer;
	}

	public boolean pay(String orderInfo, Handler handler, Activity activity) {
		if (orderInfo == null || handler == null) {
			return false;
		}
		handler.obtainMessage(1, result).sendToTarget();
		return true;
	}
}
