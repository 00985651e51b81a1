/*
 * Fetches one page of the messages sent by all friends. requestAllFriendsMessages stores the
 * paging, context and listener, wires a DownloadHandler, and posts a command-412 packet carrying
 * PageNo and PageSize. HttpManager fills a ResponseBuffer that is kept in requests under the id
 * returned by startPost. onResponse reads that buffer back by tag, validates it and parses it.
 * Each branch of onResponse ends in notifyCallback with a result code and a page list that carries
 * the caller's pagination.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdUserMsgInfo;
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

public class AllFriendsMessagesRequest extends BaseRequest {

	private final String logTag = "ND2AllFriendsMsgsAct";
	private final short command = 412;
	/**
	 * Maps a request id to the ResponseBuffer filled for that request; sendRequest adds entries
	 * and cancelRequest removes them.
	 */
	private HashMap requests = new HashMap();
	/**
	 * Id of the most recent POST; cancelRequest works on this field, not on the tag passed to
	 * onResponse.
	 */
	int requestId;
	private NdPagination pagination;
	private DownloadHandler callbacks;
	/**
	 * Held as a field so parseMsgList can read MsgList and TotalCount after onResponse has checked
	 * isValid.
	 */
	private ResponseParser response;

	public AllFriendsMessagesRequest() {

	}

	final void onResponse(int tag) {
		// The buffer must be fetched before cancelRequest, because cancelRequest removes its entry
		// from requests.
		ResponseBuffer buf = (ResponseBuffer) requests.get(tag);
		cancelRequest();
	
		// A missing or zero-length body is reported as -3 with an empty page list, the same code
		// used for a reply that fails isValid.
		if (buf.getData() == null || buf.getData().length == 0) {
			 notifyCallback(-3,
			 createPageList());
			return;
		}
	
		response = new ResponseParser(buf.getData());
	
		if (!response.isValid()) {
			Logger.e(logTag, "Invalid data!",
					appContext);
			 notifyCallback(-3,
			 createPageList());
			return;
		}

		int rc = response.getResultCode();
		// Result 0 parses the list. Result 2 also clears the shared PlatformConfig.busy flag. Any
		// other code goes to the listener unchanged with an empty page list.
		switch (rc) {
		case 0:
			Logger.d(logTag,
					"success request data!", appContext);
	
			parseMsgList(rc);
	
			break;
		case 2:
			Logger.e(logTag, "this error code is " + rc,
					appContext);
			PlatformConfig.busy = false;
			 notifyCallback(rc, createPageList());
			break;
		default:
			Logger.e(logTag, "this error code is " + rc,
					appContext);
			 notifyCallback(rc, createPageList());
			break;
		}

	}

	private void parseMsgList(int rc) {

		List<NdUserMsgInfo> list = new ArrayList<NdUserMsgInfo>();

		JSONArray jsonArr = response.getJSONArray("MsgList");
		if (jsonArr != null && jsonArr.length() > 0) {

			int len = jsonArr.length();
			for (int i = 0; i < len; i++) {
				// Only JSONException is caught per item, so an entry lacking a key that getString
				// needs is dropped while the other entries are still added.
				try {

					JSONObject item = jsonArr.getJSONObject(i);

					NdUserMsgInfo gamerInfoData = new NdUserMsgInfo();

					// 消息ID
					gamerInfoData.setMsgId(item.getString("MsgId"));
					// 发送人用户信息
					NdBaseUserInfo userInfo = new NdBaseUserInfo();
					// 用户唯一标识
					userInfo.setUin(item.getString("Uin"));
					// 昵称
					userInfo.setNickName(item.getString("NickName"));
					userInfo.setCheckSum(item.getString("CheckSum"));
					gamerInfoData.setUserInfo(userInfo);
					// 消息内容
					NdMsgContent msgContent = new NdMsgContent();
					msgContent.setContent(item.getString("Content"));
					gamerInfoData.setMsgContent(msgContent);
					// 发送时间
					gamerInfoData.setSendTime(item.getString("SendTime"));
					// 新消息数量
					String newCount = item.getString("NewCount");
					// Blank or whitespace-only counts become 0; for example, NewCount " " gives 0
					// and "5" gives 5.
					if (newCount == null
							|| newCount.trim().equals(
									"".trim())) {
						newCount = "0";
					}
					gamerInfoData.setNewCount(Integer
							.parseInt(newCount));

					// 状态，非0为true
					String state = item.getString("State");
					if (state == null
							|| state.trim().equals("".trim())) {
						state = "0";
					}
					// Any nonzero State maps to true: "0" gives false and "2" gives true.
					gamerInfoData.setStatus(Integer
							.parseInt(state) == 0 ? false : true);

					list.add(gamerInfoData);

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}

		// 总条数
		String TotalCount = response.getString("TotalCount");

		// The total comes from the server's TotalCount, not from list.size(); a blank value
		// becomes 0.
		if (TotalCount == null
				|| TotalCount.trim().equals("".trim())) {
			TotalCount = "0";
		}

		NdPageList pageList =  createPageList();
		pageList.setList(list);
		pageList.setTotalCount(Integer.parseInt(TotalCount));

		 notifyCallback(rc, pageList);
	}

	private HashMap buildParams() {
		Logger.d("TAG", "Set request parameters!",
				appContext);

		RequestParams r = new RequestParams();
		// 页码
		r.add("PageNo", String.valueOf(pagination.getPageIndex()));
		// 页条数
		r.add("PageSize", String.valueOf(pagination.getPageSize()));
		return r;
	}

	/**
	 * Each call returns a new NdPageList that holds the same pagination reference, for success and
	 * failure callbacks alike.
	 */
	final NdPageList createPageList() {
		NdPageList pageList = new NdPageList();
		pageList.setPagination(pagination);
		return pageList;
	}

	private void initCallbacks() {
		callbacks = new DownloadHandler();
		callbacks.setCompleteListener(new AllFriendsMessagesCompleteListener(this));
		callbacks.setBuildConnectListener(new AllFriendsMessagesBuildConnectListener(this));
		callbacks.setErrorListener(new AllFriendsMessagesErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket reqp = new RequestPacket((byte) 0, command, appContext);
		return reqp.build(buildParams());
	}

	private int sendRequest() {
		final String reqUrl = "http://service.platform.example/usercenter/MP.aspx";
		ResponseBuffer buf = new ResponseBuffer();
		HttpManager.getInstance();
		// The id that startPost returns becomes the key, and this same buffer object is stored so
		// onResponse sees the bytes written into it.
		requestId = HttpManager.startPost(reqUrl, buildRequestBody(), buf, callbacks, appContext);
		requests.put(requestId, buf);

		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager.getInstance();
			// Rebinds the handler for requestId and drops its buffer; any exception is printed and
			// swallowed so onResponse carries on.
			HttpManager.bindHandler(requestId, callbacks);
			requests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取全部好友发送的消息列表
	 * 
	 * @param pagination
	 *            分页参数
	 * @param appContext
	 *            应用程序上下文对象
	 * @param listener
	 *            异步消息回调函数
	 * @return 请求ID
	 */
	public int requestAllFriendsMessages(NdPagination pagination,
			Context appContext, NdCallbackListener listener) {

		// These fields must be set before initCallbacks and sendRequest, because buildParams and
		// RequestPacket read pagination and appContext. The returned id is the key used in
		// requests.
		this.pagination = pagination;
		this.appContext = appContext;
		this.listener = listener;
		initCallbacks();
		Logger.d(logTag, "begin request data!",
				appContext);
		return sendRequest();
	}
}
