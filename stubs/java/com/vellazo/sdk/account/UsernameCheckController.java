package com.vellazo.sdk.account;

/**
 * Stand-in for the vellazo account SDK's user-name checker: the screen and the name that
 * UsernameCheckTask and UsernameEmailErrorTask read.
 */
final class UsernameCheckController {

	final LoginActivity activity;

	final String username;

	UsernameCheckController(LoginActivity activity, String username) {
		this.activity = activity;
		this.username = username;
	}
}
