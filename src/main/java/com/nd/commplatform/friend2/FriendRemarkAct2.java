/*
 * Fetches the remark stored for one friend. requestFriendRemark records the friend uin, context
 * and listener, wires a DownloadHandler to three listener objects bound to this instance, and
 * posts a packet with a single FriendUin parameter. The response buffer is kept in pendingRequests
 * under the returned id. handleResponse reads that buffer and reports -3 for empty or invalid
 * data. It passes the Remark string for result 0 and a null payload for any other code.
 */
package com.nd.commplatform.friend2;

import android.content.Context;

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

public class FriendRemarkAct2 extends BaseRequest {
	
	
	private final String tagName = "GetFriendRemarkAct";
	
	private DownloadHandler requestCallback;
	private ResponseParser response;
	/**
	 * Request id to ResponseBuffer; sendRequest adds entries and cancelRequest removes them.
	 */
	private HashMap pendingRequests = new HashMap();
	int requestId;

	private final short protocolId;
	
	private String friendUin;

	public FriendRemarkAct2() {
		this.protocolId = 0x013A;
	}


	final void handleResponse(int requestId) {
		// Read before cancelRequest removes it from pendingRequests.
		ResponseBuffer rb = (ResponseBuffer) pendingRequests.get(requestId);
		cancelRequest();

		if (rb.getData() == null || rb.getData().length == 0) {
			notifyCallback(-3, null);
			
			return;
		}

		response = new ResponseParser(rb.getData());
		if (!response.isValid()) {
			Logger.error(tagName, "Invalid data!", appContext);
			notifyCallback(-3, null);
			return;
		}

		int resultCode = response.getResultCode();
		switch (resultCode) {
		case 0:
			Logger.info(tagName, "success request data!", appContext);
			// parseRemark calls the listener itself, which is why each case notifies separately
			// instead of sharing one call after the switch.
			parseRemark(resultCode);
			break;
		case 2:
			Logger.error(tagName, "this error code is " + resultCode, appContext);
			// Result 2 also clears the shared PlatformConfig.busy flag.
			PlatformConfig.busy = false;
			notifyCallback(resultCode, null);
			break;
		default:
			Logger.error(tagName, "this error code is " + resultCode, appContext);
			notifyCallback(resultCode, null);
			break;
		}
	}
	
	private void parseRemark(int resultCode) {
		// The value getString returns for Remark is passed on unchanged, together with code 0.
		String remark = response.getString("Remark");
		notifyCallback(resultCode, remark);
	}
	
	
	
	private HashMap buildParams() {
		Logger.info("TAG", "Set request parameters!", appContext);

		RequestParams hashMap = new RequestParams();
		hashMap.put("FriendUin", friendUin);

		return hashMap;
	}


	

	private void initCallbacks() {
		requestCallback = new DownloadHandler();
		requestCallback.setCompleteListener(new CompleteListenerL(this));
		requestCallback.setBuildConnectListener(new ConnectListenerL(this));
		requestCallback.setErrorListener(new ErrorListenerL(this));
	}

	private byte[] buildRequestBytes() {
		// Leading byte 0 and this instance's protocolId, with FriendUin as the only parameter.
		RequestPacket requestPacket = new RequestPacket((byte) 0, protocolId, appContext);
		HashMap map = buildParams();
		return requestPacket.toBytes(map);
	}

	private int sendRequest() {
		ResponseBuffer rb = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://service.platform.example/usercenter/FP.aspx",
				buildRequestBytes(), rb, requestCallback, appContext);
		pendingRequests.put(requestId, rb);
		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, requestCallback);
			pendingRequests.remove(requestId);
		} catch (Exception t) {
			t.printStackTrace();
		}
	}

	public int requestFriendRemark(String friendUin, Context context, NdCallbackListener listener) {
		this.friendUin = friendUin;
		this.appContext = context;
		this.listener = listener;
		
		initCallbacks();
		Logger.info(tagName, "begin request data!", appContext);
		
		return sendRequest();
	}

}
