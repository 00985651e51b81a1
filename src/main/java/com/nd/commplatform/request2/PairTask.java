/*
 * Sends one of two account actions to the user-centre endpoint and reports the result through
 * notifyCallback. Each public send rebuilds params and calls the private send, which stores act,
 * context and listener, creates a fresh handler wired to the three Pair listeners and posts the
 * request. The listeners act only on events whose id equals requestId: connection or processing
 * failures report -2, and a finished download reaches onRequestComplete, which parses the reply
 * and forwards its result code.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.util.ParamMap;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

/**
 * Gives the logged-in user a platform account name and password (act 23), or binds a third-party
 * account (platform type, account name, password) to the logged-in user (act 20).
 */
public class PairTask extends BaseRequest {

	/**
	 * Log tag for this class; the parameter message in sendRequest logs under "TAG" instead.
	 */
	private final String tag = "PairAct";

	private short act;

	/**
	 * Rebuilt by each public send, so only the latest call's fields are posted.
	 */
	private ParamMap params;

	private DownloadHandler requestCallback;
	private ResponseParser response;
	/**
	 * Maps a request id to the ResponseBuffer its download fills; an entry lives from sendRequest
	 * until cancelRequest.
	 */
	private HashMap pendingRequests = new HashMap();

	final void onRequestComplete(int requestId) {
		ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(requestId);
		// The buffer must be read before this call, which removes its map entry.
		cancelRequest();
		// A null or zero-length body is reported as -3 without parsing.
		if (buffer.getData() == null || buffer.getData().length == 0) {
			notifyCallback(-3, null);
			return;
		}
		this.response = new ResponseParser(buffer.getData());
		if (!this.response.isValid()) {
			Logger.error(tag, "Invalid data!", appContext);
			notifyCallback(-3, null);
			return;
		}
		int resultCode = this.response.getResultCode();
		switch (resultCode) {
		case 0:
			Logger.info(tag, "success request data!", appContext);
			notifyCallback(resultCode, null);
			break;
		// Code 2 also resets the shared PlatformConfig.busy flag; every code, 0 included, is
		// passed on with null data.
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

	private void initCallbacks() {
		this.requestCallback = new DownloadHandler();
		this.requestCallback.setCompleteListener(new PairCompleteListener(this));
		this.requestCallback.setBuildConnectListener(new PairConnectListener(this));
		this.requestCallback.setErrorListener(new PairErrorListener(this));
	}

	int requestId;

	private int sendRequest() {
		ResponseBuffer resBuf = new ResponseBuffer();
		RequestPacket rp = new RequestPacket((byte) 2, act, appContext);
		Logger.info("TAG", "Set request parameters!", appContext);
		this.requestId = HttpManager.getInstance().startPost("http://platform.example/usercenter/UP.aspx",
				rp.build(params), resBuf, this.requestCallback, appContext);
		this.pendingRequests.put(this.requestId, resBuf);
		return this.requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(this.requestId, this.requestCallback);
			this.pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置平台账号和密码。
	 */
	public int send(String account, String password, Context context, NdCallbackListener listener) {
		params = new ParamMap();
		params.putParam("UserName", account);
		params.putParam("Password", password);
		return send((short) 23, context, listener);
	}

	/**
	 * 绑定第三方账号。
	 */
	public int send(String accountType, String accountName, String accountPass, Context context, NdCallbackListener listener) {
		params = new ParamMap();
		params.putParam("AccountType", accountType);
		params.putParam("AccountName", accountName);
		params.putParam("AccountPass", accountPass);
		return send((short) 20, context, listener);
	}

	/**
	 * Fields are set before sendRequest, which reads act and appContext.
	 */
	private int send(short act, Context context, NdCallbackListener listener) {
		this.act = act;
		this.appContext = context;
		this.listener = listener;

		initCallbacks();
		Logger.info(tag, "begin request data!", context);
		return sendRequest();
	}
}
