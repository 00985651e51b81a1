/*
 * Requests a friend list with no request parameters and turns the reply into BaseFriendInfo
 * objects that hold a uin, comment and update time. requestFriendsSimpleInfo stores the context
 * and listener, wires a DownloadHandler to three listener objects bound to this instance, and
 * posts the packet. The response buffer is stored in pendingRequests under the returned id.
 * handleResponse reports -3 for empty or invalid data, the parsed list for result 0, and a null
 * payload for other codes.
 */
package com.nd.commplatform.friend2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.BaseFriendInfo;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFriendsSimpleInfoAct extends BaseRequest {
	private final String tagName = "GetFriendsSimpleInfoListAct";

	private DownloadHandler requestCallback;
	private ResponseParser response;
	/**
	 * Request id to ResponseBuffer; sendRequest adds entries and cancelRequest removes them.
	 */
	private HashMap pendingRequests = new HashMap();
	int requestId;

	private final short protocolId;
	

	public GetFriendsSimpleInfoAct() {
		this.protocolId = 0x013B;
	}
	

	final void handleResponse(int requestId) {
		// Must be read before cancelRequest removes the entry.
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
			parseFriendList(resultCode);
			break;
		case 2:
			Logger.error(tagName, "this error code is " + resultCode, appContext);
			// Result 2 resets the shared busy flag before the code is reported.
			PlatformConfig.busy = false;
			notifyCallback(resultCode, null);
			break;
		default:
			Logger.error(tagName, "this error code is " + resultCode, appContext);
			notifyCallback(resultCode, null);
			break;
		}
	}
	
	private void parseFriendList(int resultCode) {
		List list = new ArrayList();
		JSONArray friendListJsonArray = response.getArray("FriendList");
		// A missing or empty FriendList still produces code 0 with an empty list rather than null.
		if (friendListJsonArray != null && friendListJsonArray.length() > 0) {
			int size = friendListJsonArray.length();
			for (int i = 0; i < size; ++i) {
				JSONObject friendListJsonObject;
				// The try is inside the loop, so one bad entry is skipped without losing the rest;
				// with three entries where the second has no Comment key, org.json throws
				// JSONException and the list holds only the first and third.
				try {
					friendListJsonObject = (JSONObject)friendListJsonArray.getJSONObject(i);
					BaseFriendInfo baseFriendInfo = new BaseFriendInfo();
					baseFriendInfo.setUin(friendListJsonObject.getString("Uin"));
					baseFriendInfo.setComment(friendListJsonObject.getString("Comment"));
					baseFriendInfo.setUpdateTime(friendListJsonObject.getString("UpdateTime"));
					// The entry is added only after all three getString calls succeed, so no
					// half-filled entry reaches the list.
					list.add(baseFriendInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		notifyCallback(resultCode, list);
	}
	
	
	

	private void initCallbacks() {
		requestCallback = new DownloadHandler();
		requestCallback.setCompleteListener(new CompleteListenerK(this));
		requestCallback.setBuildConnectListener(new ConnectListenerK(this));
		requestCallback.setErrorListener(new ErrorListenerK(this));
	}

	private byte[] buildRequestBytes() {
		RequestPacket requestPacket = new RequestPacket((byte) 0, protocolId, appContext);
		// This request sends no parameters, so toBytes is called without a map.
		return requestPacket.toBytes();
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

	public int requestFriendsSimpleInfo(Context context, NdCallbackListener listener) {
		this.appContext = context;
		this.listener = listener;
		
		initCallbacks();
		Logger.info(tagName, "begin request data!", appContext);
		
		return sendRequest();
	}
	
}
