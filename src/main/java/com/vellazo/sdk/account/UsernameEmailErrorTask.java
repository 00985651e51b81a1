/*
 * Marks the username as invalid for being an email address. It sets the same message on the info
 * label and as the icon's error, then makes both visible. A view that is null is skipped. Because
 * it changes views, it must run on the UI thread.
 */
package com.vellazo.sdk.account;

final class UsernameEmailErrorTask implements Runnable {

	final UsernameCheckController checker;

	UsernameEmailErrorTask(UsernameCheckController checker) {
		this.checker = checker;
	}

	@Override
	public final void run() {
		if (checker.activity.mEtUsernameInfo != null) {
			checker.activity.mEtUsernameInfo
					.setText("用户名不能使用邮箱");
			checker.activity.mEtUsernameInfo
					.setVisibility(android.view.View.VISIBLE);
		}
		if (checker.activity.mEtUsernameErrorIcon != null) {
			checker.activity.mEtUsernameErrorIcon
					.setError("用户名不能使用邮箱");
			checker.activity.mEtUsernameErrorIcon
					.setVisibility(android.view.View.VISIBLE);
		}
	}
}
