/*
 * Posts a recharge request that carries a fee, then turns the server reply into a listener
 * callback. requestRecharge stores the fee, context and listener, wires a DownloadHandler to the
 * three Pay* listeners, and posts the packed body. The returned id keys the ResponseBuffer in
 * pendingRequests. When the completion listener fires, onResponse reads that buffer, parses it and
 * calls notifyCallback with the result code; on code 0 it also passes the reply's PayUrl string.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class AlipayRechargeTask extends BaseRequest {

	private final String tag = "ZFBRechargeAct";

	private DownloadHandler callbackHandler;
	private HashMap pendingRequests = new HashMap();
	/**
	 * Id of the latest post. The listeners compare each incoming event id against it, so events
	 * from an earlier post are ignored.
	 */
	int requestId;
	private short requestCode = 208;
	private int fee;
	private ResponseParser response;

	final void onResponse(int requestId) {
		// The buffer must be fetched before cancelRequest, because cancelRequest removes it from
		// pendingRequests. Empty data or a reply that fails isValid gives -3 with null; otherwise
		// the server result code is passed through.
		ResponseBuffer rb = (ResponseBuffer) pendingRequests.get(requestId);
		cancelRequest();
		if (null == rb.getData() || rb.getData().length == 0) {
			notifyCallback(-3, null);
		} else {
			response = new ResponseParser(rb.getData());
			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, null);
			} else {
				int rCode = response.getResultCode();
				switch (rCode) {
				case 0:
					Logger.info(tag, "success request data!", appContext);
					deliverPayUrl(rCode);
					break;
				case 2:
					Logger.error(tag, "this error code is " + rCode, appContext);
					// Code 2 also clears the shared PlatformConfig.busy flag before the code is
					// reported.
					PlatformConfig.busy = false;
					notifyCallback(rCode, null);
					break;
				default:
					Logger.error(tag, "this error code is " + rCode, appContext);
					notifyCallback(rCode, null);
					break;
				}
			}
		}
	}

	private void deliverPayUrl(int rCode) {
		notifyCallback(rCode, response.getString("PayUrl"));
	}

	private HashMap buildParams() {
		Logger.info("TAG", "Set request parameters!", appContext);
		ParamMap params = new ParamMap();
		params.add("Fee", String.valueOf(fee));
		return params;
	}

	private void registerCallbacks() {
		callbackHandler = new DownloadHandler();
		callbackHandler.setCompleteListener(new PayCompleteListener(this));
		callbackHandler.setBuildConnectListener(new PayConnectListener(this));
		callbackHandler.setErrorListener(new PayErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket requestPacket = new RequestPacket((byte) 2, requestCode,
				appContext);
		return requestPacket.pack(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost(
				"http://service.platform.example/usercenter/CommonPay/Credit.aspx",
				buildRequestBody(), buffer, callbackHandler,
				appContext);
		pendingRequests.put(requestId, buffer);
		return requestId;
	}

	/**
	 * Rebinds callbackHandler to requestId and drops its buffer; any exception is printed and
	 * swallowed so that response handling continues.
	 */
	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, callbackHandler);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int requestRecharge(int fee, Context context,
			NdCallbackListener listener) {
		this.fee = fee;
		this.appContext = context;
		this.listener = listener;
		registerCallbacks();
		Logger.info(tag, "begin request data!", appContext);
		return sendRequest();
	}

}
