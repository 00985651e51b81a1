/*
 * Asks the network API whether the controller's username already exists, passing both the activity
 * and its application context.
 */
package com.vellazo.sdk.account;

import com.vellazo.sdk.network.Api;

final class UsernameCheckTask implements Runnable {

	final UsernameCheckController checker;

	UsernameCheckTask(UsernameCheckController checker) {
		this.checker = checker;
	}

	@Override
	public final void run() {
		Api.checkUsernameExist(checker.activity
				.getApplicationContext(), checker.activity,
				checker.username);
	}

}
