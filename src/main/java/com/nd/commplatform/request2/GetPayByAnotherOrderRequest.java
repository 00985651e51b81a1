/*
 * Looks up a pay-for-another order by its serial number and hands the parsed NdPayForAnotherOrder
 * to the listener. getPayByAnotherOrder stores the serial, context and listener, wires a
 * DownloadHandler, and posts a command-107 packet with the serial as OrderSerial, returning the
 * request id. onRequestComplete takes the buffer recorded for that id, releases the pending entry,
 * checks the reply and routes on its result code. Empty replies, invalid replies and replies whose
 * JSON the order constructor rejects are all reported as -3.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdPayForAnotherOrder;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

import org.json.JSONException;

public class GetPayByAnotherOrderRequest extends BaseRequest {
	
	private final String tag = "GetPayByAnotherOrderAct";

	private String orderSerial;
	/**
	 * The command number passed to RequestPacket in buildRequestBody.
	 */
	private short command = 107;
	
	private DownloadHandler requestCallback;
	private ResponseParser response;
	/**
	 * Maps each request id from startPost to the ResponseBuffer that post fills. Entries are added
	 * in sendRequest and removed in cancelRequest.
	 */
	private HashMap pendingRequests = new HashMap();
	
	final void onRequestComplete(int requestId) {
		// The buffer is fetched before cancelRequest removes the entry for the latest request id.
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
			notifyOrderResult(resultCode);
			break;
	
		// Result 2 also clears the shared PlatformConfig.busy flag before reporting. Every other
		// non-zero code is reported unchanged with no data.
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
	
	private void notifyOrderResult(int resultCode){
		NdPayForAnotherOrder obj = null;
		try {
			// The whole reply JSON goes to the order constructor. If it throws JSONException, the
			// success code is replaced by -3, so the listener never sees 0 without an object.
			obj = new NdPayForAnotherOrder(response.getJson());
		} catch (JSONException e) {
			e.printStackTrace();
			notifyCallback(-3, null);
			return;
		}
		notifyCallback(resultCode, obj);
		
	}
	
	private HashMap buildRequestParams() {
		Logger.info("TAG", "Set request parameters!", appContext);
		HashMap params = new HashMap();
		params.put("OrderSerial", orderSerial);
		return params;
	}
	
	private void initCallbacks(){
		this.requestCallback = new DownloadHandler();
		this.requestCallback.setCompleteListener(new GetPayByAnotherOrderCompleteListener(this));
		this.requestCallback.setBuildConnectListener(new GetPayByAnotherOrderConnectListener(this));
		this.requestCallback.setErrorListener(new GetPayByAnotherOrderErrorListener(this));
	}
	
	private byte[] buildRequestBody(){
		RequestPacket rp = new RequestPacket((byte) 2, command, appContext);
		
		HashMap params = buildRequestParams();
		
		return rp.build(params);
	}
	
	int requestId;
	
	private int sendRequest(){
		ResponseBuffer resBuf = new ResponseBuffer();
		
		// The buffer is registered under the returned id right after posting, so onRequestComplete
		// can find it by that id.
		this.requestId = HttpManager.getInstance().startPost("http://platform.example/usercenter/CommonPay/Pay.aspx",
				buildRequestBody(), resBuf, this.requestCallback, appContext);
		this.pendingRequests.put(this.requestId, resBuf);
		return this.requestId;
	}
	
	private void cancelRequest(){
		try
		{
			// Binds requestCallback to the current id and drops its buffer. An exception is only
			// printed.
			HttpManager.getInstance().bindHandler(this.requestId, this.requestCallback);
			this.pendingRequests.remove(requestId);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/***
	 * 根据订单编号获取代人支付订单信息
	 * 
	 */
	public int getPayByAnotherOrder(String orderSerial, Context context, NdCallbackListener listener) {
		this.orderSerial = orderSerial;
		
		this.appContext = context;
		this.listener = listener;

		initCallbacks();
		Logger.info(tag, "begin request data!", context);
		return sendRequest();
	}

}
