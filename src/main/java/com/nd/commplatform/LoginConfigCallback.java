/*
 * Bridges a preceding platform step to the login itself. It captures the login config, context,
 * result listener and login-process listener, then calls doLogin on the owning PlatformFacade when
 * triggered.
 */
package com.nd.commplatform;

import android.content.Context;

import com.nd.commplatform.NdMiscCallbackListener.OnLoginProcessListener;
import com.nd.commplatform.entry.NdLoginConfig;

final class LoginConfigCallback extends NdCallbackListener {
	private final NdLoginConfig config;
	private final Context context;
	private final NdCallbackListener listener;
	private final OnLoginProcessListener loginProcessListener;

	LoginConfigCallback(PlatformFacade platform, NdLoginConfig config, Context context,
			NdCallbackListener listener, OnLoginProcessListener onLoginProcessListener) {
		owner = platform;
		this.config = config;
		this.context = context;
		this.listener = listener;
		this.loginProcessListener = onLoginProcessListener;
	}

	@Override
	public final void callback(int ret, Object arg1) {
		// Both ret and arg1 are ignored, so login goes ahead whether the preceding step succeeded
		// or failed.
		owner.doLogin(config, context, listener, loginProcessListener);
	}

	final PlatformFacade owner;
}
