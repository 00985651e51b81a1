/*
 * Maps an integer status to a boolean. A success result with value 3, 11 or 21 gives true; any
 * other value, and every failure, gives false. The original result code is passed along each time.
 */
package com.nd.commplatform;

final class BooleanResultCallback extends NdCallbackListener {
	private final NdCallbackListener listener;

	BooleanResultCallback(CommplatformFacade owner, NdCallbackListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public final void callback(int ret, Object arg1) {
		Integer val = (Integer) arg1;
		if (NdErrorCode.ND_COM_PLATFORM_SUCCESS == ret) {
			switch (val) {
				case 3:
				case 11:
				case 21:
					listener.callback(ret, true);
				break;
				default:
					listener.callback(ret, false);
				break;
			}
		} else {
			listener.callback(ret, false);
		}
	}

	final CommplatformFacade owner;
}
