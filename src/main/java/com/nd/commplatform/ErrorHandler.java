package com.nd.commplatform;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.nd.commplatform.res.LabelStringIds;

/**
 * Short notices for the user: a failed request (with its NdErrorCode), a message, the login
 * success notice.
 */
public class ErrorHandler {

	public static void showError(Context context, int code) {
		if (code != NdErrorCode.ND_COM_PLATFORM_SUCCESS) {
			showMessage(context, context.getString(LabelStringIds.requestFailed) + " (" + code + ")");
		}
	}

	public static void showErrorCode(Context context, int code) {
		showError(context, code);
	}

	public static void handleError(Context context, int code) {
		showError(context, code);
	}

	/** After a login that was not a registration. */
	public static void showError(Activity activity) {
		showToast(activity, LabelStringIds.LOGIN_SUCCESS);
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		showMessage(context, resId);
	}

	/** Writes out the login the auto-login request staged. */
	public static void saveLoginState(Context context) {
		LoginStore.commit(context);
	}
}
