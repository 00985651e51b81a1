/*
 * Sends a text message to one friend and reports the message id from the response to a listener.
 * sendMessage stores the friend id, content, context and listener, builds the download handler,
 * and posts FriendUin and Content under this request's protocol id. The response buffer is kept in
 * pendingRequests under the returned id. onResponse parses that buffer and passes the MsgId string
 * on result 0. For empty or invalid data it passes null with -3, and for any other code it passes
 * null with the server's code.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class SendMessageAct extends BaseRequest {

	private final String tag = "ND2SendMsgAct";

	// action id of this request in the protocol
	private final short protocolId = 0x019B;

	private String friendUin;
	
	private ResponseParser response;
	
	/**
	 * The message text, sent as the Content parameter; sendMessage sets it before encoding.
	 */
	private String content;

	int requestId;
	private HashMap pendingRequests = new HashMap();

	private DownloadHandler handler;
	
	final void onResponse(int requestId) {
		// The buffer is read before cancelRequest removes the entry from pendingRequests.
		ResponseBuffer responseBuffer = (ResponseBuffer) (pendingRequests
				.get(requestId));
		cancelRequest();
		if (responseBuffer.getData() == null || responseBuffer.getData().length == 0) {
			notifyCallback(-3,
					null);
			return;
		}

		response = new ResponseParser(responseBuffer.getData());

		if (!response.isValid()) {
			Logger.error(tag, "Invalid data!",
					this.appContext);
			notifyCallback(-3,
					null);
			return;
		}

		int result = response.getResultCode();
		switch (result) {
		case 0:
			Logger.debug(tag, "success request data!",
					this.appContext);
			notifySuccess(result);
			break;
		case 2:
			Logger.error(tag,
					"this error code is " + result, this.appContext);
			// Code 2 is the only result that also clears PlatformConfig.busy.
			PlatformConfig.busy = false;
			notifyCallback(result, null);
			break;
		default:
			Logger.error(tag,
					"this error code is " + result, this.appContext);
			notifyCallback(result, null);
			break;
		}	
	}

	private void notifySuccess(int result) {
		// The MsgId value goes to the listener as the String from getString, with no conversion or
		// default.
		String value = response.getString("MsgId");
		notifyCallback(result, value);
	}

	private HashMap buildParams() {
		Logger.debug("TAG",
				"Set request parameters!", this.appContext);
		RequestParams params = new RequestParams();
		params.addParam("FriendUin", friendUin);
		params.addParam("Content", content);
		return params;
	}

	private void initHandlers() {
		handler = new DownloadHandler();
		handler.setCompleteListener(new SendMessageCompleteHandler(this));
		handler.setBuildConnectListener(new SendMessageConnectHandler(this));
		handler.setErrorListener(new SendMessageErrorHandler(this));
	}

	private byte[] encodeRequest() {
		RequestPacket requestPacket = new RequestPacket(
				(byte) 0, protocolId,
				this.appContext);
		return requestPacket.encode(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost(
				"http://service.platform.example/usercenter/MP.aspx", encodeRequest(), buffer,
				handler, this.appContext); 
		pendingRequests.put(requestId, buffer);
		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId,
					handler);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int sendMessage(String friendUin,String content, Context context,
			NdCallbackListener listener) {
		// All four fields must be set before initHandlers and sendRequest, since buildParams reads
		// friendUin and content during encoding.
		this.friendUin = friendUin;
		this.content = content;
		this.appContext = context;
		this.listener = listener;
		initHandlers();
		Logger.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}
