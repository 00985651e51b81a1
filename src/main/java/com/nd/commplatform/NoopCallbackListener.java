/*
 * Callback that ignores every result, used where a callback is required but no reaction is needed.
 */
package com.nd.commplatform;

final class NoopCallbackListener extends NdCallbackListener {
	NoopCallbackListener(CommplatformFacade owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int ret, Object arg1) {
	}

	final CommplatformFacade owner;

}
