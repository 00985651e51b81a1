/*
 * Requests one page of friends' activity messages, sending PageNo and PageSize from the given
 * NdPagination, and delivers an NdAllFriendActivityMsgList through notifyCallback. start saves the
 * pagination, context and callback, installs three listener objects on a new DownloadHandler, and
 * posts the packed body, keeping the response buffer in pendingRequests under the returned id.
 * handleResponse takes that buffer, calls cancelRequest, then either parses a successful reply or
 * reports an error code. Each failure path passes emptyResult rather than null, so the callback
 * always receives an object whose page list carries the request's pagination.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.download.DownloadHandler;
import com.nd.download.ResponseBuffer;
import com.nd.download.HttpManager;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.entry.NdActivityMsgInfo;
import com.nd.commplatform.entry.NdAllFriendActivityMsgList;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdUserMsgInfo;
import com.nd.commplatform.request2.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendStatusRequest extends BaseRequest {

	private final String tag = "AllFriendsStatusAct";

	private HashMap<Integer, ResponseBuffer> pendingRequests = new HashMap<Integer, ResponseBuffer>();
	int requestId;

	private DownloadHandler listeners;
	private ResponseParser response;
	private final short command = 401;
	private NdPagination pagination;

	final void handleResponse(int requestId) {
		// This read must happen before cancelRequest, which removes the entry from
		// pendingRequests.
		ResponseBuffer outputStream = pendingRequests.get(requestId);
		cancelRequest();
		if (outputStream.getBytes() != null && outputStream.getBytes().length != 0) {
			response = new ResponseParser(outputStream.getBytes());
			// 得到buffer中的byte数组,解析
			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, emptyResult());
			} else {
				int errorCode = response.getResultCode();
				switch (errorCode) {
				case 0:
					Logger.debug(tag, "success request data!", appContext);
					handleSuccess(errorCode);
					break;

				case 2:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					// Code 2 also clears the shared PlatformConfig.busy flag.
					PlatformConfig.busy = false;
					notifyCallback(errorCode, emptyResult());
					break;

				default:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					notifyCallback(errorCode, emptyResult());
					break;
				}
			}
		} else {
			// Missing or empty response bytes are reported as -3, the same code as an unparsable
			// reply.
			notifyCallback(-3, emptyResult());
		}
	}

	// 返回成功
	private void handleSuccess(int errorCode) {
		// Builds one NdActivityMsgInfo per MsgList entry. A missing or empty array leaves the list
		// empty, but the callback still reports success.
		List<NdActivityMsgInfo> allActivityMsgList = new ArrayList<NdActivityMsgInfo>();
		JSONArray jsonArray = response.getJsonArray("MsgList");
		if (null != jsonArray && jsonArray.length() > 0) {
			int size = jsonArray.length();
			for (int i = 0; i < size; i++) {
				// A JSONException from a missing field drops only that entry, and the loop
				// continues with the next one.
				try {
					JSONObject obj = jsonArray.getJSONObject(i);
					NdActivityMsgInfo msgInfo = new NdActivityMsgInfo();
					NdUserMsgInfo userMsgInfo = new NdUserMsgInfo();
					userMsgInfo.setMsgId(obj.getString("MsgId"));

					NdBaseUserInfo userinfo = new NdBaseUserInfo();
					userinfo.setUin(obj.getString("FriendUin"));
					userinfo.setNickName(obj.getString("NickName"));
					userinfo.setCheckSum(obj.getString("CheckSum"));

					userMsgInfo.setUserInfo(userinfo);
					userMsgInfo.setSendTime(obj.getString("SendTime"));

					NdMsgContent content = new NdMsgContent();
					content.setContent(obj.getString("Content"));
					userMsgInfo.setMsgContent(content);

					msgInfo.setUserMsg(userMsgInfo);
					String type = obj.getString("Type");
					// A blank Type, for example "  ", trims to nothing and is stored as 0.
					if (type == null || type.trim().equals("".trim())) {
						type = "0";
					}
					msgInfo.setType(Integer.parseInt(type));
					allActivityMsgList.add(msgInfo);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		String totalCount = response.getString("TotalCount");
		String newMsgCount = response.getString("NewMsgCount");
		String newSysMsgCount = response.getString("NewSysMsgCount");

		// Missing or blank counts default to "0" so that the parseInt calls below get digits. For
		// example, an absent TotalCount gives the page list a total of 0.
		if (totalCount == null || totalCount.trim().equals("".trim())) {
			totalCount = "0";
		}
		if (newMsgCount == null || newMsgCount.trim().equals("".trim())) {
			newMsgCount = "0";
		}
		if (newSysMsgCount == null || newSysMsgCount.trim().equals("".trim())) {
			newSysMsgCount = "0";
		}

		// The page list reuses the request's pagination, so the page index and size match what was
		// sent.
		NdPageList msgList = buildPageList();
		msgList.setList(allActivityMsgList);
		msgList.setTotalCount(Integer.parseInt(totalCount));

		NdAllFriendActivityMsgList allActivityList = new NdAllFriendActivityMsgList();
		allActivityList.setPageList(msgList);
		allActivityList.setNewMsgCount(Integer.parseInt(newMsgCount));
		allActivityList.setNewSysMsgCount(Integer.parseInt(newSysMsgCount));

		notifyCallback(errorCode, allActivityList);
	}

	private HashMap buildParams() {
		Logger.debug("TAG", "Set request parameters!", appContext);
		RequestParams parameters = new RequestParams();
		// start must receive a non-null pagination, since it is read here while the body is built.
		parameters.add("PageNo", String.valueOf(pagination.getPageIndex()));
		parameters.add("PageSize", String.valueOf(pagination.getPageSize()));
		return parameters;
	}

	private NdPageList buildPageList() {
		NdPageList obj = new NdPageList();
		obj.setPagination(pagination);
		return obj;
	}

	private void setupListeners() {
		listeners = new DownloadHandler();
		listeners.setCompleteListener(new FriendStatusCompleteListener(this));
		listeners.setBuildConnectListener(new FriendStatusBuildConnectListener(this));
		listeners.setErrorListener(new FriendStatusErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket packet = new RequestPacket((byte) 0x00,
				command, appContext);
		return packet.pack(buildParams());
	}

	/**
	 * This is the result passed on every failure path: a holder whose page list has only the
	 * request's pagination set.
	 */
	final NdAllFriendActivityMsgList emptyResult() {
		NdAllFriendActivityMsgList msgList = new NdAllFriendActivityMsgList();
		msgList.setPageList(buildPageList());
		return msgList;
	}

	// 开始请求
	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://service.mobile.example/usercenter/MP.aspx",
				buildRequestBody(), buffer, listeners, appContext);
		pendingRequests.put(requestId, buffer);
		return requestId;
	}

	// 停止请求
	private void cancelRequest() {
		try {
			// If bindHandler throws, the exception is only printed and the buffer is not removed.
			HttpManager.getInstance().bindHandler(requestId, listeners);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every field that buildParams and RequestPacket read is set before sendRequest runs. Returns
	 * the id from startPost, which is also kept in requestId.
	 */
	public int start(NdPagination pagination, Context context, NdCallbackListener listener) {
		this.pagination = pagination;
		this.appContext = context;
		this.listener = listener;
		setupListeners();
		Logger.debug("AllFriendsStatusAct","begin request data!",context);
		return sendRequest();
	}
}
