/*
 * Fetches one page of achievement records for an app and user over an HTTP post and hands the
 * result to an NdCallbackListener. requestAchieveList stores the arguments, builds a
 * DownloadHandler with three listeners, packs AppId, Uin, PageNo and PageSize into a command-511
 * RequestPacket, posts it and files the ResponseBuffer under the returned id. onResponse takes
 * that buffer back; on result 0 it turns AchievementList and TotalCount into an NdPageList, empty
 * or invalid data yields -3, and other result codes are passed on with null data.
 */
package com.nd.commplatform.ranklist;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdAppAchieveInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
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

public class AppAchieveListRequest extends BaseRequest {
	/**
	 * Command number passed into the RequestPacket header in buildRequestBody.
	 */
	private final short commandId = 511;

	private int appId;
	private NdPagination pagination;
	private String uin;
	private final String logTag = "AppAchieveListAct";
	/**
	 * Maps each posted request id (boxed to Integer) to the ResponseBuffer the download fills;
	 * sendRequest adds the entry and cancelRequest removes it.
	 */
	private HashMap pendingRequests = new HashMap();

	int requestId;
	private DownloadHandler handlers;
	private ResponseParser response;

	/**
	 * The buffer is fetched before cancelRequest runs, because cancelRequest removes
	 * this.requestId's entry from pendingRequests and a later get would return null.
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
			Logger.logError("AppAchieveListAct", "Invalid data!", this.appContext);
			notifyCallback(-3, null);
			return;
		}

		int result = this.response.getResultCode();
		switch (result) {
		case 0:
			Logger.logInfo("AppAchieveListAct",
					"success request data!", this.appContext);

			parseAchieveList(result);
			break;
		case 2:
			Logger.logError("AppAchieveListAct",
					"this error code is " + result, this.appContext);
			// Result 2 additionally clears the shared PlatformConfig.busy flag before reporting.
			PlatformConfig.busy = false;
			notifyCallback(result, null);
			break;
		default:
			Logger.logError("AppAchieveListAct",
					"this error code is " + result, this.appContext);
			notifyCallback(result, null);
		}
		return;
	}

	/**
	 * Each element must carry AchievementId, AchievementName and Description; a JSONException on
	 * any element is printed and only that element is dropped, since the add comes last in the
	 * try.
	 */
	private void parseAchieveList(int result) {
		List listAchieveInfo = new ArrayList();
		JSONArray jsonArray = this.response.getJSONArray("AchievementList");
		if ((jsonArray != null) && (jsonArray.length() > 0)) {
			int len = jsonArray.length();

			for (int i = 0; i < len; ++i) {
				JSONObject jsonObj;
				try {
					jsonObj = jsonArray.getJSONObject(i);
					NdAppAchieveInfo appachieveinfo = new NdAppAchieveInfo();
					appachieveinfo.setAchievementId(jsonObj
							.getString("AchievementId"));
					appachieveinfo.setAchievementName(jsonObj
							.getString("AchievementName"));
					appachieveinfo
							.setDescription(jsonObj.getString("Description"));
					if (jsonObj.has("IsUnlock")) {
						// IsUnlock is true only for the value 1, so 0, 2 or a missing key all give
						// false.
						appachieveinfo
								.setIsUnlock((1 == jsonObj.getInt("IsUnlock")));
					} else {
						appachieveinfo.setIsUnlock(false);
					}
					if (jsonObj.has("DisplayText")) {
						appachieveinfo.setDisplayText(jsonObj
								.getString("DisplayText"));
					}
					if (jsonObj.has("UpdateTime")) {
						appachieveinfo.setUpdateTime(jsonObj
								.getString("UpdateTime"));
					}
					if (jsonObj.has("CheckSum")) {
						appachieveinfo
								.setCheckSum(jsonObj.getString("CheckSum"));
					}
					if (jsonObj.has("CurrentValue")) {
						appachieveinfo.setCurrentValue(jsonObj
								.getString("CurrentValue"));
					}
					if (jsonObj.has("CompletValue")) {
						appachieveinfo.setCompletValue(jsonObj
								.getString("CompletValue"));
					}
					listAchieveInfo.add(appachieveinfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// A missing or blank TotalCount becomes "0"; the list passed on is empty rather than null
		// when AchievementList is absent.
		String totalCount = this.response.getString("TotalCount");
		if ((totalCount == null) || (totalCount.trim().equals("".trim()))) {
			totalCount = "0";
		}
		NdPageList pList = newPageList();
		pList.setTotalCount(Integer.parseInt(totalCount));
		pList.setList(listAchieveInfo);
		notifyCallback(result, pList);
	}

	/**
	 * Returned as a HashMap, so RequestParams is a HashMap subtype; pagination must already be
	 * set, as its index and size become PageNo and PageSize.
	 */
	private HashMap buildRequestParams() {
		Logger.logInfo("TAG",
				"Set request parameters!", this.appContext);
		RequestParams params = new RequestParams();
		params.addParam("AppId", String.valueOf(this.appId));
		params.addParam("Uin", this.uin);
		params.addParam("PageNo",
				String.valueOf(this.pagination.getPageIndex()));
		params.addParam("PageSize",
				String.valueOf(this.pagination.getPageSize()));
		return params;
	}

	private void initHandlers() {
		this.handlers = new DownloadHandler();
		this.handlers.setCompleteListener(new AppAchieveListProcessCompleteListener(this));

		this.handlers.setBuildConnectListener(new AppAchieveListBuildConnectListener(this));

		this.handlers.setErrorListener(new AppAchieveListProcessErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket requestPacket = new RequestPacket((byte) 0, (short) this.commandId,this.appContext);
		return requestPacket.packParams(buildRequestParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		this.requestId = HttpManager.getInstance().startPost(
				"http://api.example/usercenter/AL.aspx",
				buildRequestBody(), buffer, this.handlers, this.appContext);
		// The buffer is stored only after startPost returns the id, so onResponse can later look
		// it up by that id.
		this.pendingRequests.put(this.requestId, buffer);
		return this.requestId;
	}

	/**
	 * Calls bindHandler for the current id, then drops its buffer; any exception is printed and
	 * swallowed so onResponse still goes on.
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
	 * Copies the request's pagination into the result so the callback sees which page the list
	 * belongs to.
	 */
	private NdPageList newPageList() {
		NdPageList pageList = new NdPageList();
		pageList.setPagination(this.pagination);
		return pageList;
	}

	/**
	 * Fields are set before sendRequest because building the body reads appId, uin and pagination,
	 * and initHandlers must run before startPost receives handlers; appContext and listener are
	 * BaseRequest fields. Returns the id from startPost.
	 */
	public int requestAchieveList(NdPagination pagination, int appId, String uin, Context context, NdCallbackListener listener) {
		this.appId = appId;
		this.pagination = pagination;
		this.uin = uin;
		this.appContext = context;
		this.listener = listener;
		initHandlers();
		Logger.logInfo("AppAchieveListAct", "begin request data!", this.appContext);

		return sendRequest();
	}
}
