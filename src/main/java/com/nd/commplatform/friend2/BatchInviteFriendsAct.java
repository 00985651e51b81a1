/*
 * Sends a batch friend-invitation request that carries a comma-joined uin list and a note, then
 * reports only the result code to the listener. requestBatchInvite stores the inputs, wires a
 * DownloadHandler to three listener objects bound to this instance, and posts the packet. The
 * response buffer is kept in pendingRequests under the returned id. handleResponse retrieves that
 * buffer, reports -3 for empty or invalid data, and otherwise passes on the server result code
 * with a null payload.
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
import java.util.List;

public class BatchInviteFriendsAct extends BaseRequest {
	private final String tagName = "ND2BatchInviteFriendsAct";

	private DownloadHandler requestCallback;
	private ResponseParser response;
	/**
	 * Request id to ResponseBuffer; sendRequest fills it and cancelRequest empties it.
	 */
	private HashMap pendingRequests = new HashMap();
	int requestId;

	private final short protocolId;
	private String uinList;
	private String note;

	public BatchInviteFriendsAct() {
		this.protocolId = 0x0137;
	}

	final void handleResponse(int requestId) {
		// Fetched before cancelRequest removes the entry from the map.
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
			break;
		case 2:
			Logger.error(tagName, "this error code is " + resultCode, appContext);
			// Result 2 resets the shared PlatformConfig.busy flag; the call after the switch still
			// reports the code.
			PlatformConfig.busy = false;
			break;
		default:
			Logger.error(tagName, "this error code is " + resultCode, appContext);
			break;
		}

		// Every parsed response, success or failure, ends here with a null payload, so the caller
		// learns only the result code.
		notifyCallback(resultCode, null);
	}

	private HashMap buildParams() {
		Logger.info("TAG", "Set request parameters!", appContext);

		RequestParams hashMap = new RequestParams();
		hashMap.put("UinList", uinList);
		hashMap.put("Note", note);

		return hashMap;
	}

	private void initCallbacks() {
		requestCallback = new DownloadHandler();
		requestCallback.setCompleteListener(new CompleteListenerN(this));
		requestCallback.setBuildConnectListener(new ConnectListenerN(this));
		requestCallback.setErrorListener(new ErrorListenerN(this));
	}

	private byte[] buildRequestBytes() {
		// The packet is built with leading byte 1, as in the add-friends request, and uses this
		// instance's protocolId.
		RequestPacket requestPacket = new RequestPacket((byte) 1, protocolId, appContext);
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

	public int requestBatchInvite(List<String> uinList, String note, Context context,
			NdCallbackListener listener) {
		// join the uins into a comma-separated list
		if (null != uinList && !uinList.isEmpty()) {
			StringBuffer uinListBuffer = new StringBuffer();

			for (String uin : uinList) {
				uinListBuffer.append(uin + ",");
			}

			if (uinListBuffer.length() > 0) {
				// Strips the trailing comma, so ["21","22","23"] becomes "21,22,23".
				this.uinList = uinListBuffer.substring(0, uinListBuffer.length() - 1);
			}
		}
		// A null or empty list leaves any earlier value in place; a field that was never set
		// becomes an empty string.
		if (null == this.uinList) {
			this.uinList = "";
		}
		this.note = note;
		this.appContext = context;
		this.listener = listener;
		
		initCallbacks();
		Logger.info(tagName, "begin request data!", appContext);
		
		return sendRequest();
		
	}
}
