/*
 * Reports one app download to the server as a command-406 packet whose only parameter is AppId.
 * requestAppDownloadDynamic stores the id, context and listener, wires a DownloadHandler and
 * posts. The reply buffer is held in requests under the returned id. onResponse checks the buffer
 * and forwards only the server's result code; the data argument is always null.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class SendAppDownloadDynamicRequest extends BaseRequest {

	private final String logTag = "ND2SendAppDownloadDynamicAct";
	private final short command = 406;
	/**
	 * Request id to ResponseBuffer, filled by sendRequest and emptied by cancelRequest.
	 */
	private HashMap requests = new HashMap();
	int requestId;
	/**
	 * Stored as an int and converted to a string only in buildParams.
	 */
	private int appId;
	private DownloadHandler callbacks;
	private ResponseParser response;

	public SendAppDownloadDynamicRequest() {

	}

	final void onResponse(int tag) {
		ResponseBuffer buf = (ResponseBuffer) requests.get(tag);
		// The buffer is read before this call because cancelRequest removes it from requests.
		cancelRequest();

		// A missing or empty body is reported as -3 with null data.
		if (buf.getData() == null || buf.getData().length == 0) {
			notifyCallback(-3,
					null);
			return;
		}

		response = new ResponseParser(buf.getData());

		if (!response.isValid()) {
			Logger.e(logTag, "Invalid data!",
					appContext);
			notifyCallback(-3,
					null);
			return;
		}
		int rc = response.getResultCode();
		// Result 0 forwards success with null data. Result 2 also resets PlatformConfig.busy.
		// 406001 and 406002 are listed separately but are handled exactly like the default branch:
		// logged and passed on with null.
		switch (rc) {
		case 0:
			Logger.d(logTag,
					"success request data!", appContext);

			notifyCallback(rc, null);
			break;
		case 2:
			Logger.e(logTag, "this error code is " + rc,
					appContext);
			PlatformConfig.busy = false;
			notifyCallback(rc, null);
			break;
		case 406001:
		case 406002:
			Logger.e(logTag, "this error code is " + rc,
					appContext);
			notifyCallback(rc, null);
			break;
		default:
			Logger.e(logTag, "this error code is " + rc,
					appContext);
			notifyCallback(rc, null);
			break;
		}
	}

	private HashMap buildParams() {
		Logger.d("TAG", "Set request parameters!",
				appContext);

		RequestParams r = new RequestParams();
		// 游戏应用ID
		r.add("AppId", String.valueOf(appId));
		return r;
	}

	private void initCallbacks() {
		callbacks = new DownloadHandler();
		callbacks.setCompleteListener(new SendAppDownloadDynamicCompleteHandler(this));
		callbacks.setBuildConnectListener(new SendAppDownloadDynamicConnectHandler(this));
		callbacks.setErrorListener(new SendAppDownloadDynamicErrorHandler(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket reqp = new RequestPacket((byte) 0, command, appContext);
		// Message type byte 0 with command 406 and a one-entry parameter map.
		return reqp.build(buildParams());
	}

	private int sendRequest() {
		final String reqUrl = "http://service.platform.example/usercenter/MP.aspx";
		ResponseBuffer buf = new ResponseBuffer();
		HttpManager.getInstance();
		// The returned id becomes the key for the buffer that onResponse reads.
		requestId = HttpManager.startPost(reqUrl, buildRequestBody(), buf, callbacks, appContext);
		requests.put(requestId, buf);

		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager.getInstance();
			// Rebinds the handler and removes the stored buffer; any exception is printed and
			// ignored.
			HttpManager.bindHandler(requestId, callbacks);
			requests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送应用下载动态
	 * 
	 * @param appId
	 *            游戏/应用信息的ID
	 * @param appContext
	 *            应用程序上下文对象
	 * @param listener
	 *            异步消息回调函数
	 * @return 请求ID
	 */
	public int requestAppDownloadDynamic(int appId, Context appContext,
			NdCallbackListener listener) {

		// Fields are set first because buildParams and RequestPacket read appId and appContext
		// while sendRequest runs.
		this.appId = appId;
		this.appContext = appContext;
		this.listener = listener;
		initCallbacks();
		Logger.d(logTag, "begin request data!",
				appContext);
		return sendRequest();
	}
}
