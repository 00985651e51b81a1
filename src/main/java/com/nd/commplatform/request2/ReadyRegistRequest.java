/*
 * Requests registration data from the user center. requestReadyRegist posts a service-7 packet
 * with no parameter map and keeps the response buffer under its request id. handleResult retrieves
 * and removes that buffer and checks it. On code 0 it stores the HasPhoneNum count and the
 * SmsServerPhoneNum text in PlatformConfig, then passes the returned UserName string to the
 * listener. Empty or invalid data reports -3, and code 2 also clears PlatformConfig.busy.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class ReadyRegistRequest extends BaseRequest {
	private final String logTag = "ReadyRegistAccountAct";
	
	private DownloadHandler	responseHandler;
	private HashMap	pendingRequests = new HashMap();
	private final short serviceCode = 7;
	
	private ResponseParser	response;
	int	requestId;
	
	/**
	 * The buffer has to be read before cancelRequest removes its map entry.
	 */
	final void handleResult(int requestID) {
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestID);
		cancelRequest();
		if ((responseBuffer.getData() == null)
				|| (responseBuffer.getData().length == 0)) {

			notifyCallback(-3, null);

			return;
		}

		response = new ResponseParser(responseBuffer.getData());
		if (!this.response.isValid()) {
			Logger.error(this.logTag, "Invalid data!", this.appContext);

			notifyCallback(-3, null);

			return;
		}

		int resultCode = response.getResultCode();
		switch (resultCode) {
		case 0:
			Logger.info(this.logTag, "success request data!", this.appContext);

			parseRegistResult(resultCode);
			break;
		case 2:
			Logger.error(this.logTag, (new StringBuilder("this error code is "))
					.append(resultCode).toString(), this.appContext);

			PlatformConfig.busy = false;

			notifyCallback(resultCode, null);

			break;
		default:
			Logger.error(this.logTag, (new StringBuilder("this error code is "))
					.append(resultCode).toString(), this.appContext);

			notifyCallback(resultCode, null);
			break;
		}
	}

	private void parseRegistResult(int resultCode) {
		// A missing or blank HasPhoneNum sets pageSize to 0. Any other value must parse as an
		// integer, for example "1" gives 1, or handleResult throws NumberFormatException.
		String pageCountStr = response.getString("HasPhoneNum");
		if ((pageCountStr == null)
				|| (pageCountStr.trim().equals("".trim()))) {
			PlatformConfig.pageSize = Integer.valueOf(0);
		} else {
			PlatformConfig.pageSize = Integer
					.valueOf(pageCountStr);
		}

		String user = response.getString("UserName");
		String errorCode = response.getString("SmsServerPhoneNum");
		// Only a non-blank value overwrites lastError, so an earlier value survives a reply
		// without it.
		if ((errorCode != null)
				&& (!errorCode.trim().equals("".trim()))) {
			PlatformConfig.lastError = errorCode;
		}

		// The listener's data is the UserName text from the reply.
		notifyCallback(Integer.valueOf(resultCode), user);
	}
	
	private void initCallbacks() {
		responseHandler = new DownloadHandler();
		responseHandler.setResponseListener(new ReadyRegistRequestCallback(
				this));
		responseHandler
				.setErrorListener(new ReadyRegistTimeoutCallback(this));
		responseHandler
				.setCompleteListener(new ReadyRegistErrorCallback(this));

	}
	
	private byte[] buildRequestBody() {
		// Uses pack with no parameter map, unlike the requests that call packParams.
		RequestPacket packet = new RequestPacket((byte) 0, serviceCode, appContext);
		return packet.pack();
	}

	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();

		HttpManager httpManager = HttpManager.getInstance();
		// Posts to the fixed user-center URL and registers the buffer under the id that startPost
		// returns.
		requestId = httpManager.startPost("http://service.sdk.example/usercenter/UP.aspx", buildRequestBody(), responseBuffer, responseHandler, appContext);

		pendingRequests.put(Integer.valueOf(requestId), responseBuffer);

		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager httpManager = HttpManager.getInstance();
			httpManager.bindHandler(requestId, responseHandler);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the context and listener before wiring callbacks and posting, and returns the id the
	 * response will be keyed by.
	 */
	public int requestReadyRegist(Context context, NdCallbackListener listener){
		appContext = context;
		this.listener = listener;
		initCallbacks();
		
		Logger.info(logTag, "begin request data!", context);
		return sendRequest();
	}
}
