/*
 * Asks the server for the merchant name and service phone, and hands them to a listener as an
 * NdAppServProInfo. requestAppServProInfo stores the context and listener, builds the download
 * handler, and posts a packet that carries only the protocol id. The response buffer is kept in
 * pendingRequests under the returned id. onResponse parses that buffer and reports one of three
 * outcomes: -3 for empty or invalid data, the filled object on result 0, or the bare code for any
 * other result.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdAppServProInfo;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.Logger;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class AppServProInfoAct extends BaseRequest {

	private final String tag = "ND2AppServProInfoAct";

	// action id of this request in the protocol
	private final short protocolId = 0x01CD;

	private ResponseParser response;

	int requestId;
	private HashMap pendingRequests = new HashMap();

	private DownloadHandler handler;
	
	final void onResponse(int requestId) {
		// The buffer is looked up before cancelRequest removes the map entry.
		ResponseBuffer responseBuffer = (ResponseBuffer) (pendingRequests
				.get(requestId));
		// This uses the requestId field, the id saved by the latest sendRequest, not the method
		// argument.
		cancelRequest();
		if (responseBuffer.getData() == null || responseBuffer.getData().length == 0) {
			notifyCallback(-3,
					null);
			return;
		}

		response = new ResponseParser(responseBuffer.getData());

		if (!response.isValid()) {
			Logger.error(tag, "Invalid data!", this.appContext);
			notifyCallback(-3,
					null);
			return;
		}

		int result = response.getResultCode();
		switch (result) {
		case 0:
			Logger.debug(tag, "success request data!", this.appContext);
			notifyAppServProInfo(result);
			break;
		case 2:
			Logger.error(tag, "this error code is " + result, this.appContext);
			// Result 2 is the one code that also clears the shared PlatformConfig.busy flag.
			PlatformConfig.busy = false;
			notifyCallback(result, null);
			break;
		default:
			Logger.error(tag, "this error code is " + result, this.appContext);
			notifyCallback(result, null);
			break;
		}	
	}

	private void notifyAppServProInfo(int result) {
		NdAppServProInfo appInfo = new NdAppServProInfo();
		// Both values are read from the top level of the response, with no defaulting when a key
		// is absent.
		appInfo.setMerchant(response.getString("Merchant"));
		appInfo.setServicePhone(response.getString("ServicePhone"));
		
		notifyCallback(result, appInfo);

	}

	private void initHandlers() {
		handler = new DownloadHandler();
		handler.setCompleteListener(new AppServProInfoCompleteHandler(this));
		handler.setBuildConnectListener(new AppServProInfoConnectHandler(this));
		handler.setErrorListener(new AppServProInfoErrorHandler(this));
	}

	private byte[] encodeRequest() {
		RequestPacket requestPacket = new RequestPacket(
				(byte) 0, protocolId,
				this.appContext);
		// The packet carries no parameter map, since this request sends none.
		return requestPacket.encodeWithoutParams();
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

	public int requestAppServProInfo(Context context,
			NdCallbackListener listener) {
		this.appContext = context;
		this.listener = listener;
		initHandlers();
		Logger.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}
