/*
 * Ends a login attempt by saving the login state on success. It then signals the global
 * login-process listener with the result.
 */
package com.nd.commplatform;

import android.content.Context;

import com.nd.commplatform.ErrorHandler;

final class LoginResultCallback extends NdCallbackListener {
	private final Context context;

	LoginResultCallback(CommplatformFacade facade, Context context) {
		owner = facade;
		this.context = context;
	}
	
	@Override
	public final void callback(int ret, Object arg1){
		if (ret == NdErrorCode.ND_COM_PLATFORM_SUCCESS) {
			ErrorHandler.saveLoginState(context);
		}
		// Runs for every result, after any state save, so the process listener hears about
		// failures too.
		NdMiscCallbackListener.finishLoginProcess(ret);
	}

	final CommplatformFacade owner;
}
