/*
 * Shared base for the request classes: notifyCallback drops results when the listener is null or
 * destroyed, otherwise converts the code through ErrorCodeConverter.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.ErrorCodeConverter;
import com.nd.commplatform.NdCallbackListener;

public class BaseRequest {
	protected Context	appContext;
	protected NdCallbackListener	listener;
	
	public void notifyCallback(int code, Object data){
		if (listener == null || listener.isDestroy()){
			return;
		}
		
		code = ErrorCodeConverter.convert(code);
		listener.callback(code, data);
	}

}
