/*
 * Wraps a session-ending call. It resets the local session and then forwards the result unchanged
 * to the wrapped listener.
 */
package com.nd.commplatform;

import android.content.Context;

import com.nd.commplatform.SessionHandler;

final class SessionClearCallback extends NdCallbackListener {
	private final SessionHandler sessionHandler;
	private final Context context;
	private final NdCallbackListener listener;

	SessionClearCallback(CommplatformFacade owner, SessionHandler sessionHandler,
			Context context, NdCallbackListener listener) {
		this.owner = owner;
		this.sessionHandler = sessionHandler;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public final void callback(int ret, Object arg1) {
		if (ret == NdErrorCode.ND_COM_PLATFORM_SUCCESS) {
			// The in-memory session is cleared only on success, but the stored session data is
			// wiped on every result, before the listener runs.
			sessionHandler.clearSession();
		}
		sessionHandler.clearSessionStorage(context);
		listener.callback(ret, arg1);
	}

	final CommplatformFacade owner;

}
