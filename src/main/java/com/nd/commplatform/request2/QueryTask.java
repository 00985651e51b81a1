/*
 * Asks the user-centre endpoint for the accounts bound to the logged-in user and returns them
 * through notifyCallback as a list. query stores context and listener, builds a fresh handler
 * wired to the three Query listeners and posts a packet with no fields. Events whose id matches
 * requestId are handled: failures give -2, and a finished download goes to onRequestComplete,
 * which parses AccountList on code 0.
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
import com.nd.commplatform.entry.ThirdAccountTypeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the third-party accounts bound to the logged-in user (act 25); the listener gets a list
 * of ThirdAccountTypeInfo.
 */
public class QueryTask extends BaseRequest {

	private final String tag = "BindAccountListAct";

	private DownloadHandler requestCallback;
	private ResponseParser response;
	private HashMap pendingRequests = new HashMap();

	final void onRequestComplete(int requestId) {
		// Read before cancelRequest, which drops this id's map entry.
		ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(requestId);
		cancelRequest();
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
			ArrayList list = new ArrayList();
			// A missing AccountList leaves array null, so the loop does not run and the listener
			// gets an empty list.
			JSONArray array = this.response.getJSONArray("AccountList");
			for (int i = 0; array != null && i < array.length(); i++) {
				// An item without AccountType gets 0 from optInt; two array objects give two
				// entries, in array order.
				JSONObject item = array.optJSONObject(i);
				ThirdAccountTypeInfo info = new ThirdAccountTypeInfo();
				info.setAccountType(item.optInt("AccountType"));
				info.setAccountName(item.optString("AccountName"));
				list.add(info);
			}
			notifyCallback(resultCode, list);
			break;
		// Code 2 also clears PlatformConfig.busy before notifying with null data.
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

	/**
	 * Act 25 takes no fields, so an empty map is sent.
	 */
	private HashMap buildRequestParams() {
		Logger.info("TAG", "Set request parameters!", appContext);
		ParamMap params = new ParamMap();

		return params;
	}

	private void initCallbacks() {
		this.requestCallback = new DownloadHandler();
		this.requestCallback.setCompleteListener(new QueryCompleteListener(this));
		this.requestCallback.setBuildConnectListener(new QueryConnectListener(this));
		this.requestCallback.setErrorListener(new QueryErrorListener(this));
	}

	int requestId;

	private int sendRequest() {
		ResponseBuffer resBuf = new ResponseBuffer();
		RequestPacket rp = new RequestPacket((byte) 0, (short) 25, appContext);
		this.requestId = HttpManager.getInstance().startPost("http://platform.example/usercenter/UP.aspx",
				rp.build(buildRequestParams()), resBuf, this.requestCallback, appContext);
		this.pendingRequests.put(this.requestId, resBuf);
		return this.requestId;
	}

	/**
	 * Rebinds the handler to the id and drops the buffer entry; any exception is printed and
	 * swallowed so the reply is still handled.
	 */
	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(this.requestId, this.requestCallback);
			this.pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询已绑定的第三方账号。
	 */
	public int query(Context context, NdCallbackListener listener) {
		// Context and listener are set before sendRequest, which reads appContext.
		this.appContext = context;
		this.listener = listener;

		initCallbacks();
		Logger.info(tag, "begin request data!", context);
		return sendRequest();
	}
}
