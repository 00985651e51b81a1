/*
 * Fetches recharge help text and passes it to the listener as a String. fetchHelpText stores the
 * context and listener, wires a DownloadHandler, and posts a parameterless packet for command 202,
 * returning the request id. onRequestComplete takes the buffer recorded for that id, drops the
 * pending entry, validates the reply, and on code 0 forwards the HelpText value. Empty or invalid
 * replies are reported as -3.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class RechargeHelpRequest extends BaseRequest {

	private final String tag = "RechargeHelpAct";


	private DownloadHandler requestCallback;
	private ResponseParser response;
	/**
	 * Maps each request id from startPost to the ResponseBuffer that post fills. Entries are added
	 * in sendRequest and removed in cancelRequest.
	 */
	private HashMap pendingRequests = new HashMap();
	final void onRequestComplete(int requestId) {
		// The buffer is read before cancelRequest removes the entry for the latest request id.
		ResponseBuffer response = (ResponseBuffer) pendingRequests.get(requestId);
		cancelRequest();
		if (response.getData() == null
				|| response.getData().length == 0) {
			notifyCallback(-3, null);
			return;
		}
		this.response = new ResponseParser(response.getData());
		if(!this.response.isValid()) {
			Logger.error(tag, "Invalid data!", appContext);
			notifyCallback(-3, null);
			return;
		}
		int resultCode = this.response.getResultCode();
		switch(resultCode){
		case 0:
			Logger.info(tag, "success request data!", appContext);

			notifyHelpText(resultCode);
			break;
			
		// Code 2 also clears PlatformConfig.busy. Any other non-zero code is only logged and
		// reported with no data.
		case 2:
			Logger.error(tag, "this error code is " + resultCode, appContext);
			PlatformConfig.busy = false;
			notifyCallback(resultCode, null);
			break;
			
		default:
			Logger.error(tag, "this error code is " + resultCode, appContext);
			notifyCallback(resultCode, null);
			break;
		}		
	}
	
	
	private void notifyHelpText(int resultCode){
		// HelpText is passed on as getValue returns it, with no check for absent or blank text.
		String helpText = this.response.getValue("HelpText");
		notifyCallback(resultCode, helpText);
	}
	



	
	private void initCallbacks(){
		this.requestCallback = new DownloadHandler();
		this.requestCallback.setCompleteListener(new RechargeHelpCompleteListener(this));
		this.requestCallback.setBuildConnectListener(new RechargeHelpConnectListener(this));
		this.requestCallback.setErrorListener(new RechargeHelpErrorListener(this));
	}
	
	private byte[] buildRequestBody(){
		// The no-argument build is used because this command sends no parameter map.
		return new RequestPacket((byte) 0, (short) 202, appContext).build();
	}
	
	int requestId;

	private int sendRequest() {
		ResponseBuffer resBuf = new ResponseBuffer();
		// The buffer is stored under the returned id right after posting, so onRequestComplete can
		// look it up.
		this.requestId = HttpManager.getInstance().startPost("http://platform.example/usercenter/CommonPay/Credit.aspx", buildRequestBody(),
				resBuf, this.requestCallback, appContext);
		this.pendingRequests.put(this.requestId, resBuf);
		return this.requestId;
	}
	
	private void cancelRequest(){
		try {
			// Binds requestCallback to the current id and drops its buffer. Any exception is only
			// printed.
			HttpManager.getInstance().bindHandler(this.requestId, this.requestCallback);
			this.pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param context context
	 * @param listener Callback listener
	 * @return request id
	 */
	public int fetchHelpText(Context context, NdCallbackListener listener) {
		this.appContext = context;
		this.listener = listener;

		initCallbacks();
		Logger.info(tag, "begin request data!", context);
		return sendRequest();
	}
}
