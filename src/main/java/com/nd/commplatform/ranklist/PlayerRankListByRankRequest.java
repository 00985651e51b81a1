/*
 * Fetches one page of a leaderboard plus the caller's own entry and passes them to an
 * NdCallbackListener. requestRankByRank stores the leaderboard id, uin, type, subtype and
 * pagination, wires a DownloadHandler, posts a command-503 RequestPacket and files the
 * ResponseBuffer under the returned id. onResponse takes the buffer back, rejects empty or invalid
 * data with -3, and on result 0 builds an NdRankPageList from UserLeaderBoardList, TotalCount and
 * MyLeaderBoard; any other result is reported with null data, and result 2 also clears
 * PlatformConfig.busy.
 */
package com.nd.commplatform.ranklist;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdRankPageList;
import com.nd.commplatform.entry.NdUserRankInfo;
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

public class PlayerRankListByRankRequest extends BaseRequest {
	/**
	 * Command number placed in the RequestPacket header.
	 */
	private final short commandId = 503;
	private NdPagination pagination;
	private String leaderBoardId;
	private String uin;
	private final String logTag = "PlayerRankListByRankAct";
	/**
	 * Request id to ResponseBuffer; filled by sendRequest, cleared by cancelRequest.
	 */
	private HashMap pendingRequests = new HashMap();

	int requestId;
	private DownloadHandler handlers;
	private ResponseParser response;
	/**
	 * type and subType are sent as the Type and SubType parameters.
	 */
	private int type;
	private int subType;

	/**
	 * Order matters: the buffer is read before cancelRequest removes this.requestId's entry.
	 */
	final void onResponse(int id) {
		ResponseBuffer responseBuffer = (ResponseBuffer) this.pendingRequests
				.get(id);
		cancelRequest();
		if ((responseBuffer.getData() == null)
				|| (responseBuffer.getData().length == 0)) {
			notifyCallback(-3, null);
			return;
		}

		this.response = new ResponseParser(responseBuffer.getData());
		if (!this.response.isValid()) {
			Logger.logError("PlayerRankListByRankAct", "Invalid data!", appContext);
			notifyCallback(-3, null);
			return;
		}

		int result = this.response.getResultCode();
		switch (result) {
		case 0:
			Logger.logInfo("PlayerRankListByRankAct",
					"success request data!", this.appContext);

			parseRankList(result);
			break;
		case 2:
			Logger.logError("PlayerRankListByRankAct",
					"this error code is " + result, this.appContext);
			PlatformConfig.busy = false;
			notifyCallback(result, null);
			break;
		default:
			Logger.logError("PlayerRankListByRankAct",
					"this error code is " + result, this.appContext);
			notifyCallback(result, null);
		}
		return;
	}

	/**
	 * Unlike the achievement list, listUserRank stays null when UserLeaderBoardList is missing or
	 * empty, so the callback can receive a null list.
	 */
	private void parseRankList(int result) {
		List listUserRank = null;
		JSONArray jsonArray = this.response.getJSONArray("UserLeaderBoardList");
		if ((jsonArray != null) && (jsonArray.length() > 0)) {
			listUserRank = new ArrayList();
			int len = jsonArray.length();
			for (int i = 0; i < len; ++i) {
				JSONObject jsonObj;
				try {
					jsonObj = jsonArray.getJSONObject(i);
					NdUserRankInfo userRankInfo = new NdUserRankInfo();
					// Uin, NickName, Score, UserRank and UpdateTime are required; a JSONException
					// on any of them prints the trace and skips only this entry, as the add comes
					// last.
					userRankInfo.setUin(jsonObj.getString("Uin"));
					userRankInfo.setNickName(jsonObj.getString("NickName"));
					if (jsonObj.has("CheckSum")) {
						userRankInfo.setCheckSum(jsonObj.getString("CheckSum"));
					}
					userRankInfo.setScore(jsonObj.getString("Score"));

					userRankInfo.setUserRank(jsonObj.getString("UserRank"));

					userRankInfo.setUpdateTime(jsonObj.getString("UpdateTime"));

					if (jsonObj.has("DisplayText")) {
						userRankInfo.setDisplayText(jsonObj
								.getString("DisplayText"));
					}
					listUserRank.add(userRankInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		String totalCount = this.response.getString("TotalCount");
		if ((totalCount == null) || (totalCount.trim().equals("".trim()))) {
			totalCount = "0";
		}

		NdUserRankInfo userRankInfo2 = null;
		// MyLeaderBoard arrives as a string holding a JSON object; if it is absent, or not valid
		// JSON so that new JSONObject throws first, userRankInfo2 stays null.
		String myLeaderBoard = this.response.getString("MyLeaderBoard");
		if (myLeaderBoard != null) {
			JSONObject jsonobj2;
			try {
				jsonobj2 = new JSONObject(myLeaderBoard);
				userRankInfo2 = new NdUserRankInfo();
				userRankInfo2.setUin(jsonobj2.getString("Uin"));
				userRankInfo2.setNickName(jsonobj2.getString("NickName"));
				if (jsonobj2.has("CheckSum")) {
					userRankInfo2.setCheckSum(jsonobj2.getString("CheckSum"));
				}
				userRankInfo2.setScore(jsonobj2.getString("Score"));
				userRankInfo2.setUserRank(jsonobj2.getString("UserRank"));
				// In the caller's own entry UpdateTime is optional, whereas list entries require
				// it.
				if (jsonobj2.has("UpdateTime")) {
					userRankInfo2.setUpdateTime(jsonobj2.getString("UpdateTime"));
				}
				if (jsonobj2.has("DisplayText")) {
					userRankInfo2.setDisplayText(jsonobj2
							.getString("DisplayText"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		NdRankPageList rankPageList = newRankPageList();
		rankPageList.setTotalCount(Integer.parseInt(totalCount));
		rankPageList.setList(listUserRank);
		// The caller's own entry, possibly null, travels in the page list through setT.
		rankPageList.setT(userRankInfo2);
		notifyCallback(result, rankPageList);
	}

	/**
	 * PageNo and PageSize come from pagination, which requestRankByRank must have set before
	 * sendRequest builds the body.
	 */
	private HashMap buildRequestParams() {
		Logger.logInfo("TAG",
				"Set request parameters!", this.appContext);
		RequestParams params = new RequestParams();
		params.addParam("LeaderBoardId", this.leaderBoardId);
		params.addParam("Uin", this.uin);
		params.addParam("SubType", String.valueOf(this.subType));
		params.addParam("Type", String.valueOf(this.type));
		params.addParam("PageNo",
				String.valueOf(this.pagination.getPageIndex()));
		params.addParam("PageSize",
				String.valueOf(this.pagination.getPageSize()));
		return params;
	}

	private void initHandlers() {
		this.handlers = new DownloadHandler();
		this.handlers.setCompleteListener(new PlayerRankListProcessCompleteListener(this));

		this.handlers.setBuildConnectListener(new PlayerRankListBuildConnectListener(this));

		this.handlers.setErrorListener(new PlayerRankListProcessErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket requestPacket = new RequestPacket((byte) 0,(short)commandId,this.appContext);
		return requestPacket.packParams(buildRequestParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		// The body is built here, so all request fields must be stored before this call and
		// handlers must already exist.
		this.requestId = HttpManager.getInstance().startPost(
				"http://api.example/usercenter/AL.aspx",
				buildRequestBody(), buffer, this.handlers, this.appContext);
		// The buffer is registered under the id returned by startPost, the same id onResponse
		// later looks up.
		this.pendingRequests.put(this.requestId, buffer);
		return this.requestId;
	}

	/**
	 * Calls bindHandler for the current id and removes its buffer; exceptions are printed and
	 * swallowed so onResponse continues.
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
	 * Attaches the request's pagination to the result list.
	 */
	private NdRankPageList newRankPageList() {
		NdRankPageList pageList = new NdRankPageList();
		pageList.setPagination(this.pagination);
		return pageList;
	}

	/**
	 * Note the parameter order: subType comes before type. Returns the id from startPost;
	 * appContext and listener are BaseRequest fields.
	 */
	public int requestRankByRank(NdPagination pagination, String leaderBoardId,
			String uin, int subType, int type, Context context,
			NdCallbackListener listener) {
		this.pagination = pagination;
		this.leaderBoardId = leaderBoardId;
		this.uin = uin;
		this.subType = subType;
		this.type = type;
		this.appContext = context;
		this.listener = listener;

		initHandlers();
		Logger.logInfo("PlayerRankListByRankAct",
				"begin request data!", this.appContext);
		return sendRequest();
	}

}
