/*
 * Uploads score entries for one or more leaderboards and reports the server's result code to an
 * NdCallbackListener. requestSubmit stores the list, wires a DownloadHandler and posts a
 * command-501 RequestPacket carrying the UTF-8 JSON {"LeaderBoardList":[...]} built from it.
 * onResponse takes the buffer for the id back, answers -3 for empty or invalid data, and otherwise
 * forwards the result code with null data; result 2 also clears PlatformConfig.busy.
 */
package com.nd.commplatform.ranklist;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdUploadRankInfo;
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

public class SubmitUserRankInfoRequest extends BaseRequest {
	private final short commandId = 501;
	private final String logTag = "SubmitUserRankInfoAct";
	private HashMap pendingRequests = new HashMap();
	/**
	 * Each item is cast to NdUploadRankInfo in buildJsonBody; null is allowed and sends an empty
	 * LeaderBoardList.
	 */
	private List rankInfoList;

	int requestId;
	private DownloadHandler handlers;
	private ResponseParser response;

	/**
	 * Read the buffer first: cancelRequest removes this.requestId's entry, after which get would
	 * return null.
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
			Logger.logError("SubmitUserRankInfoAct", "Invalid data!", appContext);
			notifyCallback(-3, null);
			return;
		}

		int result = this.response.getResultCode();
		switch (result) {
			case 2: // '\002'
				Logger.logError("SubmitUserRankInfoAct",
						"this error code is " + result, this.appContext);
				PlatformConfig.busy = false;
				break;
	
			case 0: // '\0'
				Logger.logInfo("SubmitUserRankInfoAct",
						"success request data!", this.appContext);
				break;
	
			default:
				Logger.logError("SubmitUserRankInfoAct",
						"this error code is " + result, this.appContext);
				break;
		}
		// Each parsed result code, success included, is passed on with null data; the switch only
		// picks the log line and the busy reset.
		notifyCallback(result, null);
	}

	private JSONObject buildJsonBody()
			throws JSONException {
		JSONArray jsonarray = new JSONArray();
		JSONObject jsonobj = null;
		NdUploadRankInfo nduploadrankinfo;
		// With a null list len is 0, so the body becomes {"LeaderBoardList":[]}.
		int len = this.rankInfoList == null ? 0 :this.rankInfoList.size();
		for (int i = 0; i < len; ++i) {
			nduploadrankinfo = (NdUploadRankInfo) this.rankInfoList
					.get(i);
			jsonobj = new JSONObject();
			jsonobj.put("LeaderBoardId",
					nduploadrankinfo.getLeaderBoardId());
			// CurrentScore, HighScore and LowScore are put with whatever type their getters
			// return.
			jsonobj.put("CurrentScore",
					nduploadrankinfo.getCurrentScore());
			jsonobj.put("HighScore",
					nduploadrankinfo.getHighScore());
			jsonobj.put("LowScore",
					nduploadrankinfo.getLowScore());
			// JSONObject.put removes the key for a null value, so a null DisplayText is simply
			// absent.
			jsonobj.put("DisplayText",
					nduploadrankinfo.getDisplayText());
			jsonarray.put(jsonobj);
		}

		JSONObject jsonParam = new JSONObject();
		jsonParam.put("LeaderBoardList", jsonarray);
		return jsonParam;
	}

	private void initHandlers() {
		this.handlers = new DownloadHandler();
		this.handlers.setCompleteListener(new SubmitUserRankInfoProcessCompleteListener(this));

		this.handlers.setBuildConnectListener(new SubmitUserRankInfoBuildConnectListener(this));

		this.handlers.setErrorListener(new SubmitUserRankInfoProcessErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket requestPacket = new RequestPacket((byte) 0,(short) commandId,this.appContext);
		byte buf[] = null;
		try {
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
		// pack wraps the raw JSON bytes, unlike packParams used for parameter maps.
		return requestPacket.pack(buf);
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		this.requestId = HttpManager.getInstance().startPost(
				"http://api.example/usercenter/AL.aspx",
				buildRequestBody(), buffer, this.handlers, this.appContext);
		// Stored under the id startPost returns, the one onResponse later looks up.
		this.pendingRequests.put(this.requestId, buffer);
		return this.requestId;
	}

	/**
	 * Calls bindHandler for the current id, then drops the buffer; exceptions are printed and
	 * swallowed.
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
	 * appContext and listener are inherited from BaseRequest; initHandlers must run before
	 * sendRequest hands handlers to startPost. Returns the request id.
	 */
	public int requestSubmit(List rankInfoList, Context context,
			NdCallbackListener listener) {
		this.appContext = context;
		this.listener = listener;
		this.rankInfoList = rankInfoList;
		initHandlers();
		Logger.logInfo("SubmitUserRankInfoAct",
				"begin request data!", this.appContext);
		return sendRequest();
	}	
}
