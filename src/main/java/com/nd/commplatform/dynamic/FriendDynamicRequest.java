/*
 * Sends one request that carries a MsgId parameter and reports the outcome through the
 * notifyCallback inherited from BaseRequest. start stores the id, context and callback, builds a
 * DownloadHandler with three listener objects, posts the packed body and keeps the response buffer
 * in pendingRequests under the returned id. handleResponse takes that buffer, calls cancelRequest
 * and maps the bytes to a result. A result code of 0 yields an NdMsgContent built from the Content
 * field, invalid or empty data gives -3, and any other result code is passed on with a null
 * result.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.download.DownloadHandler;
import com.nd.download.ResponseBuffer;
import com.nd.download.HttpManager;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.request2.BaseRequest;

import java.util.HashMap;

public class FriendDynamicRequest extends BaseRequest {

	private final String tag = "ND2FriendDynamicAct";

	private HashMap<Integer, ResponseBuffer> pendingRequests = new HashMap<Integer, ResponseBuffer>();
	/**
	 * Holds the id of the most recent post; each sendRequest overwrites it, and cancelRequest uses
	 * it.
	 */
	int requestId;

	private DownloadHandler listeners;
	private ResponseParser response;
	private final short command = 404;
	private String msgId;

	final void handleResponse(int requestId) {
		// The buffer has to be read before cancelRequest runs, because that call removes it from
		// pendingRequests.
		ResponseBuffer outputStream = pendingRequests.get(requestId);
		cancelRequest();
		if (outputStream.getBytes() != null && outputStream.getBytes().length != 0) {
			response = new ResponseParser(outputStream.getBytes());
			// 得到buffer中的byte数组,解析
			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, null);
			} else {
				int errorCode = response.getResultCode();
				switch (errorCode) {
				case 0:
					Logger.debug(tag, "success request data!", appContext);
					handleSuccess(errorCode);
					break;

				case 2:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					// Result code 2 also clears the shared PlatformConfig.busy flag before the
					// code is forwarded.
					PlatformConfig.busy = false;
					notifyCallback(errorCode, null);
					break;

				default:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					notifyCallback(errorCode, null);
					break;
				}
			}
		} else {
			// A null or zero-length body gets the same -3 code as an unparsable reply.
			notifyCallback(-3, null);
		}
	}

	// 返回成功
	private void handleSuccess(int errorCode) {
		NdMsgContent content = new NdMsgContent();
		content.setContent(response.getString("Content"));
		notifyCallback(errorCode, content);
	}

	private HashMap buildParams() {
		Logger.debug("TAG", "Set request parameters!", appContext);
		RequestParams parameters = new RequestParams();
		parameters.add("MsgId", msgId);
		return parameters;
	}

	private void setupListeners() {
		listeners = new DownloadHandler();
		listeners.setCompleteListener(new FriendDynamicCompleteListener(this));
		listeners.setBuildConnectListener(new FriendDynamicBuildConnectListener(this));
		listeners.setErrorListener(new FriendDynamicErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket packet = new RequestPacket((byte) 0x00,
				command, appContext);
		return packet.pack(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://service.mobile.example/usercenter/MP.aspx",
				buildRequestBody(), buffer, listeners, appContext);
		pendingRequests.put(requestId, buffer);
		return requestId;
	}

	private void cancelRequest() {
		try {
			// If bindHandler throws, the exception is only printed and the remove is skipped, so
			// the buffer stays in pendingRequests.
			HttpManager.getInstance().bindHandler(requestId, listeners);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The fields must be set before sendRequest, because buildParams reads msgId and the packet is
	 * built with appContext. Returns the id from startPost.
	 */
	public int start(String msgId, Context context, NdCallbackListener listener) {
		this.msgId = msgId;
		this.appContext = context;
		this.listener = listener;
		setupListeners();
		Logger.debug("ND2FriendDynamicAct", "begin request data!", context);
		return sendRequest();
	}
}
