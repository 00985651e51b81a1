/*
 * Fetches one page of a user's friends on a third-party platform with a single HTTP POST and
 * delivers an NdPageList to the caller's listener. fetchFriends stores the account type, page,
 * context and callback, wires a new DownloadHandler to the three Friends listeners, then posts a
 * packet built from command plus AccountType, PageNo and PageSize. The response buffer is filed in
 * pendingRequests under the returned requestId, which the listeners also read to ignore other
 * requests. On completion handleResponse takes the buffer, drops its entry, validates the body
 * and, for code 0, parses the user list; every other outcome reaches the listener with a null
 * result.
 */
package com.nd.commplatform.thirdparty;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.ThirdPlatformUserInfo;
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

public class FriendsListTask extends BaseRequest {
	/**
	 * Operation code written into every packet by buildPacket; the endpoint uses it to select the
	 * request type.
	 */
	private final short command = 0x18;
	/** Response Buffer */
	private HashMap pendingRequests = new HashMap();
	/** the http request handler */
	private DownloadHandler requestHandler;

	/** TAG */
	private final String tag = "ThridPartyFriendsListAct";
	/** Response */
	private ResponseParser response;
	/** account type of the third party platform */
	private int accountType;
	/** the requested page */
	private NdPagination pagination;

	/** The request id */
	int requestId;

	public FriendsListTask() {
	}

	/** respones handler */
	final void handleResponse(int id) {

		// featch response data
		ResponseBuffer ResponseBuffer = (ResponseBuffer) pendingRequests
				.get(id);
		// The entry is removed before any outcome is reported, so each early return below still
		// leaves pendingRequests without this id; the buffer lives on in the local variable.
		cancelRequest();

		// current no data
		if (ResponseBuffer.getData() == null
				|| ResponseBuffer.getData().length == 0) {
			// -3 covers both an empty body and, below, a body the parser rejects; in both cases
			// the listener receives no result object.
			notifyCallback(-3, null);
			return;
		}

		// create the packet.
		response = new ResponseParser(ResponseBuffer.getData());

		if (!response.isValid()) {
			Logger.warn(tag, "Invalid data!", appContext);
			notifyCallback(
					-3, null);
			return;
		}
		int code = response.getCode();
		// Code 0 parses and delivers a page; 2 also clears the shared PlatformConfig.busy flag;
		// any other server code is passed on unchanged with a null result.
		switch (code) {
		case 0:
			Logger.info(tag, "success request data!", appContext);
			// parse the user list
			deliverResult(code);
			break;
		case 2:
			Logger.warn(tag, "this error code is " + code, appContext);
			PlatformConfig.busy = false;
			notifyCallback(code, null);
			break;

		default:
			Logger.warn(tag, "this error code is " + code, appContext);
			notifyCallback(code, null);
			break;
		}
	}

	// parse the third party user list from the network data
	private void deliverResult(int code) {
		// Entries are added in array order; an element that is not an object or lacks Id, NickName
		// or IconUrl throws JSONException and is skipped, so the list can be shorter than the
		// array.
		List list = new ArrayList();
		JSONArray array = response.getArray("ThirdPlatformUserList");
		if (array != null && array.length() > 0) {
			int len = array.length();
			for (int i = 0; i < len; i++) {
				try {
					JSONObject json = array.getJSONObject(i);
					ThirdPlatformUserInfo info = new ThirdPlatformUserInfo();
					info.setId(json.getString("Id"));
					info.setNickName(json.getString("NickName"));
					info.setIconUrl(json.getString("IconUrl"));
					// IsInvite is optional: absent gives 0 and false, and only exactly 1 gives
					// true, so a value of 2 also gives false.
					int isInvite = 0;
					if (json.has("IsInvite")) {
						isInvite = json.getInt("IsInvite");
					}
					info.setInvite(isInvite == 1);
					list.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// A missing or blank TotalCount, such as "  " which trims to empty, becomes "0"; "35"
		// yields a total of 35 regardless of how many entries were parsed.
		String strTotal = response.getString("TotalCount");
		String defaultValue = "0";
		if (strTotal == null
				|| strTotal.trim().equals("".trim())) {
			strTotal = defaultValue;
		}
		// The result echoes the pagination given to fetchFriends, so the caller can tell which
		// page it belongs to.
		NdPageList result = createPageList();
		result.setTotalCount(Integer.parseInt(strTotal));
		result.setList(list);
		notifyCallback(code, result);
	}

	// create the page list object for the requested page
	private NdPageList createPageList() {
		NdPageList list = new NdPageList();
		list.setPagination(pagination);
		return list;
	}

	// build the request parameters
	private HashMap buildParams() {

		Logger.info("TAG", "Set request parameters!", appContext);
		RequestParams requestParams = new RequestParams();

		// PageNo and PageSize are read from pagination at packet-build time, so fetchFriends must
		// set pagination before sendRequest runs, as it does.
		requestParams.put("AccountType", String
				.valueOf(accountType));
		requestParams.put("PageNo", String.valueOf(pagination
				.getPageIndex()));
		requestParams.put("PageSize", String.valueOf(pagination
				.getPageSize()));

		return requestParams;
	}

	/** connect the callback handler interface */
	private void registerHandlers() {
		// A new handler per fetch binds fresh listener instances to this task; they match against
		// requestId, which sendRequest assigns.
		requestHandler = new DownloadHandler();
		requestHandler.setCompleteListener(new FriendsCompleteListener(this));
		requestHandler.setBuildConnectListener(new FriendsBuildConnectListener(this));
		requestHandler.setErrorListener(new FriendsErrorListener(this));
	}

	/** build the request packet data */
	private byte[] buildPacket() {
		RequestPacket requestPacket = new RequestPacket((byte) 0,
				command, appContext);
		return requestPacket.build(buildParams());
	}

	/**
	 * according to the request Url to create http request, and set the call
	 * back listener
	 */
	private int sendRequest() {
		ResponseBuffer result = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://api.platform.example/usercenter/UP.aspx",
				buildPacket(), result, requestHandler, appContext);
		// The int key is autoboxed to Integer, matching the Integer keys used by the get in
		// handleResponse and the remove in cancelRequest.
		pendingRequests.put(requestId, result);
		return requestId;
	}

	private void cancelRequest() {

		try {
			// Any exception here is printed and swallowed, so handleResponse still goes on to
			// report the response.
			HttpManager.getInstance().bindHandler(requestId, requestHandler);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the id from startPost; calling again before a response arrives overwrites requestId,
	 * so the listeners then ignore notifications for the earlier request.
	 */
	public int fetchFriends(NdPagination page, int accountType,
			Context context, NdCallbackListener callback) {
		this.accountType = accountType;
		this.pagination = page;
		this.appContext = context;
		this.listener = callback;
		registerHandlers();
		Logger.info("ThridPartyFriendsListAct", "begin request data!", context);
		return sendRequest();
	}
}
