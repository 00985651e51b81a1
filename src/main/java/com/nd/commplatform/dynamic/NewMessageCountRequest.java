/*
 * Asks the server for two counters, new messages and new system messages, using a command-405
 * packet with no parameters. requestNewMessageCount stores the context and listener, wires a
 * DownloadHandler and posts. The reply buffer is kept in requests under the returned id.
 * onResponse validates the buffer and, on result 0, parseCounts delivers an int array of the two
 * counts. Every other outcome passes null as the data.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class NewMessageCountRequest extends BaseRequest {

	private final String logTag = "ND2NewMessageCountAct";
	private final short command = 405;
	/**
	 * Request id to the ResponseBuffer that the download fills.
	 */
	private HashMap requests = new HashMap();
	int requestId;
	private DownloadHandler callbacks;
	private ResponseParser response;

	public NewMessageCountRequest() {

	}

	/**
	 * Failure branches report null rather than an empty result, so listeners must check the code
	 * before using the data.
	 */
	final void onResponse(int tag) {
		ResponseBuffer buf = (ResponseBuffer) requests.get(tag);
		// The buffer was taken from requests on the line above, because cancelRequest removes that
		// entry.
		cancelRequest();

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
		// On 0 the callback is made inside parseCounts, before the success log line. On 2
		// PlatformConfig.busy is also cleared.
		switch (rc) {
		case 0:
			parseCounts(rc);
			Logger.d(logTag,
					"success request data!", appContext);
			break;
		case 2:
			Logger.e(logTag, "this error code is " + rc,
					appContext);
			PlatformConfig.busy = false;
			notifyCallback(rc, null);
			break;
		default:
			Logger.e(logTag, "this error code is " + rc,
					appContext);
			notifyCallback(rc, null);
			break;
		}
	}

	/**
	 * Both counts default to 0 when blank. For example, NewMsgCount "3" and NewSysMsgCount "" give
	 * result {3, 0}.
	 */
	private void parseCounts(int rc) {

		// 新消息总数
		// 为空或无数据的情况，给0
		String NewMsgCount = response.getString("NewMsgCount");
		if (NewMsgCount == null
				|| NewMsgCount.trim().equals("".trim())) {
			NewMsgCount = "0";
		}

		// 系统新消息总数
		// 为空或无数据的情况，给0
		String NewSysMsgCount = response.getString("NewSysMsgCount");
		if (NewSysMsgCount == null
				|| NewSysMsgCount.trim().equals("".trim())) {
			NewSysMsgCount = "0";
		}
		// 返回值：新消息总数、系统新消息总数
		final int[] result = { Integer.parseInt(NewMsgCount),
				Integer.parseInt(NewSysMsgCount) };

		notifyCallback(rc, result);
	}

	private void initCallbacks() {
		callbacks = new DownloadHandler();
		callbacks.setCompleteListener(new NewMessageCountCompleteHandler(this));
		callbacks.setBuildConnectListener(new NewMessageCountConnectHandler(this));
		callbacks.setErrorListener(new NewMessageCountErrorHandler(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket reqp = new RequestPacket((byte) 0, command, appContext);
		// build() is called without parameters, so the packet carries only the command header.
		return reqp.build();
	}

	private int sendRequest() {
		final String reqUrl = "http://service.platform.example/usercenter/MP.aspx";
		ResponseBuffer buf = new ResponseBuffer();
		HttpManager.getInstance();
		// The id returned by startPost keys the buffer for onResponse.
		requestId = HttpManager.startPost(reqUrl, buildRequestBody(), buf, callbacks, appContext);
		requests.put(requestId, buf);

		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager.getInstance();
			// Rebinds the handler for the latest requestId and drops its buffer; errors are
			// printed only.
			HttpManager.bindHandler(requestId, callbacks);
			requests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取新消息总数、系统新消息总数
	 * 
	 * @param appContext
	 *            应用程序上下文对象
	 * @param listener
	 *            异步消息回调函数
	 * @return 请求ID
	 */
	public int requestNewMessageCount(Context appContext,
			NdCallbackListener listener) {
		// Context and listener must be set before sending, because the packet and notifyCallback
		// use them.
		this.appContext = appContext;
		this.listener = listener;
		initCallbacks();
		Logger.d(logTag, "begin request data!",
				appContext);
		return sendRequest();
	}
}
