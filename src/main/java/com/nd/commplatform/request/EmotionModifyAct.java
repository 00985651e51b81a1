/*
 * Sends a user emotion string to the user center as command 9 and reports the server's result code
 * to a callback. modify stores the inputs, builds fresh listeners and posts the packet.
 * HttpManager then calls those listeners, which call back into handleResponse or notifyCallback
 * when the id matches requestId. An empty or unparsable reply becomes -3.
 */
package com.nd.commplatform.request;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class EmotionModifyAct extends BaseRequest {

	private final short commandId = (short) 9;

	private final String tag = "ModifyUserEmotionAct";

	private String emotion;


	/**
	 * Id of the most recent post; the listeners compare against it, so events of any other
	 * transfer are ignored.
	 */
	int requestId;

	/**
	 * Maps each request id to the ResponseBuffer that the HTTP layer fills; the entry is dropped
	 * once handled.
	 */
	private HashMap pendingRequests = new HashMap();

	private DownloadHandler callbacks;

	private ResponseParser response;

	final void handleResponse(int downloadId) {
		// The buffer is fetched before cancelRequest removes its entry, otherwise this lookup
		// would find nothing.
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests.get(downloadId);
		cancelRequest();
		if (responseBuffer.getData() == null || responseBuffer.getData().length == 0) {
			notifyCallback(-3, null);
		} else {
			response = new ResponseParser(responseBuffer.getData());
			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, null);
			} else {
				int code = response.getCode();
				switch (code) {
				case 0:
					Logger.debug(tag, "success request data!", appContext);
					break;
				case 2:
					PlatformConfig.busy = false;
					// falls through to log the error
				default:
					Logger.error(tag, "this error code is " + code, appContext);
					break;
				}
				// Every valid reply reaches the callback with its own code and no payload; code 2,
				// for example, first clears PlatformConfig.busy, then is logged and passed on as
				// 2.
				notifyCallback(code, null);
			}
		}
	}

	private HashMap buildParams() {
		Logger.debug("TAG", "Set request parameters!", appContext);
		ParamMap map = new ParamMap();
		map.add("Emotion", emotion);
		return map;
	}

	private void initListeners() {
		callbacks = new DownloadHandler();
		callbacks.setCompleteListener(new EmotionCompleteListener(this));
		callbacks.setBuildConnectListener(new EmotionConnectListener(this));
		callbacks.setErrorListener(new EmotionErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket requestPacket = new RequestPacket((byte) 0, commandId, appContext);
		return requestPacket.build(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://usercenter.example/usercenter/UP.aspx", buildRequestBody(), buffer, callbacks,
				appContext);
		pendingRequests.put(Integer.valueOf(requestId), buffer);
		return requestId;
	}

	// releases the handler and forgets the finished request
	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, callbacks);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the context and listener that the later callbacks use, then returns the id that
	 * startPost gave.
	 */
	public int modify(String emo, Context context, NdCallbackListener listener) {
		emotion = emo;
		appContext = context;
		this.listener = listener;
		initListeners();
		Logger.debug("ModifyUserEmotionAct", "begin request data!", context);
		return sendRequest();
	}
}
