/*
 * Uploads achievement progress and reports the server's result code to an NdCallbackListener.
 * requestUnlock stores the list, wires a DownloadHandler and posts a command-510 RequestPacket
 * whose body is the UTF-8 JSON {"AchievementList":[...]} built from that list. onResponse takes
 * the buffer for the id back out, sends -3 for empty or invalid data, and otherwise passes the
 * result code on with null data; result 2 also clears PlatformConfig.busy.
 */
package com.nd.commplatform.ranklist;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdAchieveUnlockInfo;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitUserAchieveUnlockRequest extends BaseRequest {
	private final short commandId = 510;
	private final String logTag = "SubmitUserAchieveUnlockAct";
	private HashMap pendingRequests = new HashMap();
	/**
	 * Expected to hold NdAchieveUnlockInfo items; buildJsonBody casts each one, so another type
	 * throws ClassCastException.
	 */
	private List unlockList;

	int requestId;
	private DownloadHandler handlers;
	private ResponseParser response;

	/**
	 * The buffer is read before cancelRequest removes the entry for this.requestId.
	 */
	final void onResponse(int id) {
		ResponseBuffer responseBuffer = (ResponseBuffer)pendingRequests.get(id);

		cancelRequest();

		if ((responseBuffer.getData() == null)
				|| (responseBuffer.getData().length == 0)) {
			notifyCallback(-3, null);
			return;
		}

		this.response = new ResponseParser(responseBuffer.getData());
		if (!this.response.isValid()) {
			Logger.logError("SubmitUserAchieveUnlockAct", "Invalid data!",
					this.appContext);
			notifyCallback(-3, null);
			return;
		}

		int result = this.response.getResultCode();
		switch (result) {
		default:
			Logger.logError("SubmitUserAchieveUnlockAct",
					"this error code is " + result, this.appContext);
			break;

		case 2: // '\002'
			Logger.logError("SubmitUserAchieveUnlockAct",
					"this error code is " + result, this.appContext);
			PlatformConfig.busy = false;
			break;

		case 0: // '\0'
			Logger.logInfo("SubmitUserAchieveUnlockAct",
					"success request data!", this.appContext);
			break;
		}
		// Every parsed result code, 0 included, reaches the listener with null data; the switch
		// only chooses the log line and the busy reset.
		notifyCallback(result, null);
		
		return;
	}

	private JSONObject buildJsonBody()
			throws JSONException {
		JSONArray jsonarray = new JSONArray();
		JSONObject jsonobj = null;
		NdAchieveUnlockInfo ndachieveunlockinfo;
		// A null list is treated like an empty one, giving {"AchievementList":[]}.
		int len = this.unlockList == null ? 0 : this.unlockList.size();
		for (int i = 0; i < len; ++i) {
			ndachieveunlockinfo = (NdAchieveUnlockInfo) this.unlockList
					.get(i);
			jsonobj = new JSONObject();
			jsonobj.put("AchievementId",
					ndachieveunlockinfo.getAchievementId());
			// CurrentValue is sent as a string via String.valueOf.
			jsonobj.put(
					"CurrentValue",
					String.valueOf(ndachieveunlockinfo
							.getCurrentValue()));
			// JSONObject.put removes the key for a null value, so a null DisplayText is left out
			// of the entry.
			jsonobj.put("DisplayText",
					ndachieveunlockinfo.getDisplayText());
			jsonarray.put(jsonobj);
		}

		JSONObject jsonParam = new JSONObject();
		jsonParam.put("AchievementList", jsonarray);
		return jsonParam;
	}

	private void initHandlers() {
		this.handlers = new DownloadHandler();
		this.handlers.setCompleteListener(new SubmitAchieveUnlockProcessCompleteListener(this));

		this.handlers.setBuildConnectListener(new SubmitAchieveUnlockBuildConnectListener(this));

		this.handlers.setErrorListener(new SubmitAchieveUnlockProcessErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket requestPacket = new RequestPacket((byte) 0,(short)commandId,this.appContext);
		byte buf[] = null;
		try {
			// Unlike the list requests, this JSON body goes through pack, not packParams.
			buf = buildJsonBody().toString().getBytes("utf-8");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A single zero byte is sent when the body could not be built.
		if (buf == null) {
			buf = new byte[1];
		}
		return requestPacket.pack(buf);
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		this.requestId = HttpManager.getInstance().startPost(
				"http://api.example/usercenter/AL.aspx",
				buildRequestBody(), buffer, this.handlers, this.appContext);
		// Registered under the id startPost returns, which onResponse later looks up.
		this.pendingRequests.put(this.requestId, buffer);
		return this.requestId;
	}

	/**
	 * Calls bindHandler for the current id and removes its buffer; exceptions are only printed.
	 */
	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(this.requestId,
					this.handlers);
			this.pendingRequests.remove(this.requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The list is read only when sendRequest builds the body, after initHandlers; the returned
	 * value is the request id.
	 */
	public int requestUnlock(List unlockList,
			Context ctx, NdCallbackListener listener) {
		this.unlockList = unlockList;
		this.appContext = ctx;
		this.listener = listener;
		initHandlers();
		Logger.logInfo("SubmitUserAchieveUnlockAct",
				"begin request data!", this.appContext);
		return sendRequest();
	}
}
