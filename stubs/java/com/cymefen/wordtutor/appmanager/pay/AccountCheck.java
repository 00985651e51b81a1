package com.cymefen.wordtutor.appmanager.pay;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the appmanager pay plug-in's account/plug-in check.
 * The plug-in counts as present, so the caller goes on to create the order.
 */
public final class AccountCheck {

	private final Activity activity;

	public AccountCheck(Activity activity) {
		this.activity = activity;
	}

	public boolean check(Handler handler) {
		return activity != null;
	}
}
