/*
 * Pairs an int code with a callback listener; the constructor sets both public, mutable fields.
 */
package com.nd.commplatform.widget;

import com.nd.commplatform.NdCallbackListener;

final class CallbackHolder {
	public NdCallbackListener listener;
	
	public int code;
	
	public CallbackHolder(int code, NdCallbackListener listener) {
		super();
		this.code = code;
		this.listener = listener;
	}
}
