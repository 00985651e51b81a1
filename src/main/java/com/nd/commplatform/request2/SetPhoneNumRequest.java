/*
 * Submits a phone number and reports the CanPayType value from the reply. setPhoneNumber stores
 * the number, context and listener, wires a DownloadHandler, and posts a command-6 packet carrying
 * PhoneNum, returning the request id. onRequestComplete takes the buffer recorded for that id,
 * drops the pending entry and checks the reply. On code 0 it sets PlatformConfig.pageSize to 1 and
 * passes CanPayType to the listener as an Integer. Empty or invalid replies are reported as -3.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class SetPhoneNumRequest extends BaseRequest {
	
	private final String tag = "SetPhoneNumAct";

	private String phoneNum;

	private DownloadHandler requestCallback;
	private ResponseParser response;
	/**
	 * Maps each request id from startPost to the ResponseBuffer that post fills. sendRequest adds
	 * entries and cancelRequest removes them.
	 */
	private HashMap pendingRequests = new HashMap();
	
	final void onRequestComplete(int requestId) {
		// The buffer is read before cancelRequest, which removes the entry for this.requestId.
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
			// A missing or blank CanPayType defaults to "0", so the listener receives Integer 0. A
			// value of "3" would arrive as 3.
			String pType = this.response.getValue("CanPayType");
			if (pType == null || pType.trim().equals("".trim())) {
				pType = "0";
			}
			
			// Sets the same PlatformConfig field that AccountListRequest fills from HasPhoneNum,
			// here to 1 after a successful submit.
			PlatformConfig.pageSize = 1;
			
			notifyCallback(resultCode, Integer.valueOf(pType));
			break;
	
		// Code 2 also clears PlatformConfig.busy before reporting. Other non-zero codes are
		// reported unchanged.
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
	
	private HashMap buildRequestParams() {
		Logger.info("TAG", "Set request parameters!", appContext);
		// ParamMap is returned as the HashMap that RequestPacket.build takes. The value is added
		// through putParam rather than plain put.
		ParamMap params = new ParamMap();
		params.putParam("PhoneNum", this.phoneNum);
		return params;
	}

	private void initCallbacks() {
		this.requestCallback = new DownloadHandler();
		this.requestCallback.setCompleteListener(new SetPhoneNumCompleteListener(this));
		this.requestCallback.setBuildConnectListener(new SetPhoneNumConnectListener(this));
		this.requestCallback.setErrorListener(new SetPhoneNumErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket rp = new RequestPacket((byte) 0,
				(short) 6, appContext);
		
		HashMap params = buildRequestParams();
		
		return rp.build(params);
	}

	int requestId;

	private int sendRequest() {
		ResponseBuffer resBuf = new ResponseBuffer();
		// The returned id is the key under which this post's buffer is kept in pendingRequests.
		this.requestId = HttpManager.getInstance().startPost("http://platform.example/usercenter/UP.aspx", buildRequestBody(),
				resBuf, this.requestCallback, appContext);
		this.pendingRequests.put(this.requestId, resBuf);
		return this.requestId;
	}
	
	private void cancelRequest(){
		try
		{
			// Binds requestCallback to the current id and removes its buffer. Any exception is
			// only printed.
			HttpManager.getInstance().bindHandler(this.requestId, this.requestCallback);
			this.pendingRequests.remove(requestId);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 
	 * @param phoneNum 手机号码
	 * @param context context
	 * @param listener callback listener.
	 * @return requestId 请求Id
	 */
	public int setPhoneNumber(String phoneNum, Context context, NdCallbackListener listener) {
		this.phoneNum = phoneNum;
		
		this.appContext = context;
		this.listener = listener;

		initCallbacks();
		Logger.info(tag, "begin request data!", context);
		return sendRequest();
	}
}
