package com.nd.commplatform.request2;

import android.os.Handler;
import android.os.Message;

/**
 * After a bind by the app's owner account, uploads the contacts on the main thread.
 */
final class AutoLoginHandler extends Handler {
	final OtherBindAccountAct owner;

	AutoLoginHandler(OtherBindAccountAct owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.requestAutoLogin();
	}
}
