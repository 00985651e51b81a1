/*
 * Queries the account balance. requestBalance stores the context and listener, wires a
 * DownloadHandler to this object, and posts a packed request to the service URL from DeviceInfo,
 * keeping the response buffer under the returned request id. When the reply arrives, handleResult
 * looks up that buffer, drops it from the pending map, checks the data and reports through
 * notifyCallback, passing the parsed balance as a Float on success. PlatformConfig is shared
 * state: this class writes the password-check flag and the raw balance into it, and clears busy on
 * result code 2.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class BalanceSearchRequest extends BaseRequest{
	private final String logTag = "BalanceSearchAct";
	
	private DownloadHandler	responseHandler;
	/**
	 * Maps each request id to its ResponseBuffer; sendRequest fills it and cancelRequest removes
	 * the entry.
	 */
	private HashMap	pendingRequests = new HashMap();
	
	private ResponseParser	response;
	int	requestId;
	
	/**
	 * The buffer must be fetched before cancelRequest removes it from the map. Empty or
	 * unparseable data reports -3 with no data.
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
		if (!response.isValid()) {
			Logger.error(this.logTag, "Invalid data!", appContext);

			notifyCallback(-3, null);

			return;
		}

		int resultCode = response.getResultCode();
		switch (resultCode) {
		case 0:
			Logger.info(logTag, "success request data!", appContext);

			parseBalance(resultCode);
			break;
		case 2:
			Logger.error(logTag, (new StringBuilder("this error code is "))
					.append(resultCode).toString(), appContext);

			// Result code 2 also clears the shared busy flag before it is reported.
			PlatformConfig.busy = false;

			notifyCallback(resultCode, null);

			break;
		default:
			Logger.error(this.logTag, (new StringBuilder("this error code is "))
					.append(resultCode).toString(), appContext);

			notifyCallback(resultCode, null);
			break;
		}
	}

	private void parseBalance(int resultCode) {
		// Both values are written to PlatformConfig before the empty check, so an empty Balance
		// still overwrites defaultAmount. A text such as "12.5" is reported as the Float 12.5 with
		// the server result code.
		PlatformConfig.statusCode = response.getString("NeedCheckPayPassword");

		String balance = response.getString("Balance");
		PlatformConfig.defaultAmount = balance;
		if ((balance == null) || (balance.length() <= 0)) {
			notifyCallback(-3, null);
			return;
		}

		float fBalance = Float.parseFloat(balance);
		notifyCallback(resultCode, Float.valueOf(fBalance));
	}
	
	private void initCallbacks() {
		responseHandler = new DownloadHandler();
		responseHandler.setResponseListener(new BalanceRequestCallback(this));
		responseHandler
				.setErrorListener(new BalanceTimeoutCallback(this));
		responseHandler
				.setCompleteListener(new BalanceErrorCallback(this));

	}
	
	private byte[] buildRequestBody(){
		RequestPacket packet = new RequestPacket((byte) 0, (short)103, appContext);
		return packet.pack();
	}
	
	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();
	
		HttpManager httpManager = HttpManager.getInstance();
		requestId = httpManager.startPost(DeviceInfo.getServiceUrl(), buildRequestBody(), responseBuffer, responseHandler, appContext);
	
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
	
	public int requestBalance(Context context, NdCallbackListener listener){
		appContext = context;
		this.listener = listener;
		initCallbacks();
		
		Logger.info(logTag, "begin request data!", context);
		return sendRequest();
	}
}
