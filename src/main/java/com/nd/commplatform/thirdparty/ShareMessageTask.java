/*
 * Shares text, optionally with an image, to a third-party platform and reports the server's result
 * code to the caller's listener. share stores the content, account type, an encoded copy of any
 * non-empty image, context and callback, wires a new DownloadHandler to the three Share listeners,
 * and posts a packet of command plus AccountType, Content and, when present, ImageData. The
 * response buffer is filed in pendingRequests under the returned requestId. When the complete
 * listener matches that id, handleResponse removes the entry, checks the body and forwards the
 * response code with a null result; connection and runtime failures arrive as -2.
 */
package com.nd.commplatform.thirdparty;

import android.content.Context;

import com.nd.common.codec.BytesEncoder;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class ShareMessageTask extends BaseRequest {
	/**
	 * Operation code written into every packet by buildPacket; the endpoint uses it to select the
	 * request type.
	 */
	private final short command = (short) 0x01AF;
	/** Response Buffer */
	private HashMap pendingRequests = new HashMap();
	/** the http request handler */
	private DownloadHandler requestHandler;

	/** TAG */
	private final String tag = "ShareMsgeToThirdPlatformAct";

	/** Response */
	private ResponseParser response;

	/** The request id */
	int requestId;

	private int accountType;
	private String content;
	private String imageData;

	public ShareMessageTask() {
	}

	/** respones handler */
	final void handleResponse(int id) {

		// featch response data
		ResponseBuffer ResponseBuffer = (ResponseBuffer) pendingRequests
				.get(id);
		// Removing the entry first keeps pendingRequests free of this id on every return path
		// below.
		cancelRequest();

		// current no data
		if (ResponseBuffer.getData() == null
				|| ResponseBuffer.getData().length == 0) {
			// -3 stands for an empty body here and for a body the parser rejects below; neither
			// case carries a result object.
			notifyCallback(-3, null);
			return;
		}

		// create the packet.
		response = new ResponseParser(ResponseBuffer.getData());

		if (!response.isValid()) {
			Logger.warn(tag, "Invalid data!", appContext);
			notifyCallback(
					-3, null);
			return;
		}
		int code = response.getCode();
		// Every branch passes the server code with a null result, so success is signalled only by
		// code 0; code 2 additionally clears the shared PlatformConfig.busy flag.
		switch (code) {
		case 0:
			Logger.info(tag, "success request data!", appContext);
			notifyCallback(code, null);
			break;
		case 2:
			Logger.warn(tag, "this error code is " + code, appContext);
			PlatformConfig.busy = false;
			notifyCallback(code, null);
			break;

		default:
			Logger.warn(tag, "this error code is " + code, appContext);
			notifyCallback(code, null);
			break;
		}
	}

	// build the request parameters
	private HashMap buildParams() {

		Logger.info("TAG", "Set request parameters!", appContext);
		RequestParams requestParams = new RequestParams();

		requestParams.put("AccountType", String
				.valueOf(accountType));
		requestParams.put("Content", content);
		// ImageData is sent only when imageData holds an encoded image, so a text-only share omits
		// the key entirely.
		if (imageData != null) {
			requestParams.put("ImageData", imageData);
		}
		
		return requestParams;
	}

	/** connect the callback handler interface */
	private void registerHandlers() {
		// A new handler per share binds fresh listener instances to this task; they match against
		// requestId, which sendRequest assigns.
		requestHandler = new DownloadHandler();
		requestHandler.setCompleteListener(new ShareCompleteListener(this));
		requestHandler.setBuildConnectListener(new ShareBuildConnectListener(this));
		requestHandler.setErrorListener(new ShareErrorListener(this));
	}

	/** build the request packet data */
	private byte[] buildPacket() {
		RequestPacket requestPacket = new RequestPacket((byte) 0,
				command, appContext);
		return requestPacket.build(buildParams());
	}

	/**
	 * according to the request Url to create http request, and set the call
	 * back listener
	 */
	private int sendRequest() {
		ResponseBuffer result = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://api.platform.example/usercenter/MP.aspx",
				buildPacket(), result, requestHandler, appContext);
		// The int key is autoboxed to Integer, matching the Integer keys used by the get in
		// handleResponse and the remove in cancelRequest.
		pendingRequests.put(requestId, result);
		return requestId;
	}

	private void cancelRequest() {
		try {
			// Any exception here is printed and swallowed, so handleResponse still goes on to
			// report the response.
			HttpManager.getInstance().bindHandler(requestId, requestHandler);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public int share(String content, int accountType, byte[] imgData,
			Context context, NdCallbackListener callback) {
		this.accountType = accountType;
		this.content = content;
		// imageData is only assigned, never cleared, so a null or zero-length imgData leaves any
		// image encoded by an earlier call on this instance in place.
		if (imgData != null && imgData.length > 0) {
			this.imageData = BytesEncoder.encode(imgData);
		}
		this.appContext = context;
		this.listener = callback;
		registerHandlers();
		Logger.info("ShareMsgeToThirdPlatformAct", "begin request data!",
				context);
		// Returns the id from startPost; calling again before a response arrives overwrites
		// requestId, so the listeners then ignore the earlier request's notifications.
		return sendRequest();
	}
}
