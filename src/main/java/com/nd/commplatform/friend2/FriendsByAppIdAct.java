/*
 * Fetches one page of the user's friends for a given numeric app id and passes them to an
 * NdCallbackListener as an NdPageList. requestFriendsByAppId stores its arguments, then
 * sendRequest posts a protocol 333 packet of AppId, PageNo and PageSize and files the response
 * buffer in pendingRequests. handleResult reads the buffer, calls cancelRequest, and checks
 * validity and the result code. On code 0 it parses the FriendList records; otherwise it reports
 * the code with an empty page list carrying the pagination.
 */
package com.nd.commplatform.friend2;

import android.content.Context;

import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdFriendUserInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.request2.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendsByAppIdAct extends BaseRequest {

	/**
	 * Kept as an int and turned into a decimal string only in buildParams.
	 */
	private int appId;
	private NdPagination pagination;
	private ResponseParser response;
	private DownloadHandler listenerSet;
	private HashMap pendingRequests = new HashMap();
	private final String tag = "ND2GetFriendsByAppIdAct";
	private final short protocolId = 333;
	int requestId;

	@SuppressWarnings("unchecked")
	final void handleResult(int requestId) {
		ResponseBuffer responseData = (ResponseBuffer) pendingRequests
				.get(requestId);
		cancelRequest();
		// A null or zero-length body reports -3, as does data the parser rejects; the page list
		// still carries the pagination.
		if (responseData.getData() != null && responseData.getData().length != 0) {
			response = new ResponseParser(responseData.getData());

			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!",
						appContext);
				notifyCallback(-3, createPageList());				
				return;
			}

			int pendingCode = response.getResultCode();
			// Code 0 parses the list. Code 2 clears PlatformConfig.busy and then reports. Other
			// codes are reported unchanged.
			switch (pendingCode) {
				case 0:
					Logger.debug(tag, "success request data!",
							appContext);
					parseFriendList(pendingCode);
					break;
				case 2:
					Logger.error(tag, ("this error code is " + pendingCode),
							appContext);
					PlatformConfig.busy = false;
					notifyCallback(pendingCode, createPageList());
					break;
				default:
					Logger.error(tag, ("this error code is " + pendingCode),
							appContext);
					notifyCallback(pendingCode, createPageList());
					break;
			}
		} else {
			notifyCallback(-3, createPageList());
		}
	}

	/**
	 * 解析好友列表
	 * */
	private void parseFriendList(int nd_result_code) {
		List<NdFriendUserInfo> userList = new ArrayList<NdFriendUserInfo>();
		String userListStr = response.getString("FriendList");
		if (userListStr != null) {
			// Records are split on ';' and fields on ','. A missing FriendList gives an empty list
			// but still a code 0 callback.
			String[] userListArr = userListStr.split(";");
			if (userListArr != null && userListArr.length > 0) {
				int len = userListArr.length;
				String userInfoArr[];
				NdFriendUserInfo friendUserInfo;
				for (int i = 0; i < len; i++) {
					userInfoArr = userListArr[i].split(",");
					// At least five fields are needed. "2001,Ann,350,happy,cs1" is kept, while
					// "2001,Ann,350,happy," splits to four because Java's split drops trailing
					// empty strings, so it is skipped.
					if (userInfoArr.length < 5) {
						continue;
					}
					friendUserInfo = new NdFriendUserInfo();
					// 设置基础信息（包括用户Uin，昵称）
					NdBaseUserInfo baseUserInfo = new NdBaseUserInfo();
					// Layout: 0 uin, 1 nickname, 2 achievement points, 3 mood, 4 checksum, and an
					// optional 5 online status. Points and mood are stored as strings without
					// parsing.
					baseUserInfo.setUin(userInfoArr[0]);
					baseUserInfo.setNickName(userInfoArr[1]);
					baseUserInfo.setCheckSum(userInfoArr[4]);
					friendUserInfo.setBaseUserInfo(baseUserInfo);
					// 设置用户成就点
					friendUserInfo.setPoint(userInfoArr[2]);
					// 设置用户心情
					friendUserInfo.setEmotion(userInfoArr[3]);
					// 设置用户在线状态
					if (userInfoArr.length > 5) {
						// "2001,Ann,350,happy,cs1,1" sets online status 1, and a blank sixth field
						// sets 0. With only five fields, setOnlineStatus is not called.
						String tempOnline = userInfoArr[5];
						if(tempOnline == null || tempOnline.trim().length() == 0){
							tempOnline = "0";
						}						
						friendUserInfo.setOnlineStatus(Integer
								.parseInt(tempOnline));
					}
					userList.add(friendUserInfo);
				}
			}
		}

		// A missing or blank TotalCount becomes 0; the total is the server's figure, not
		// userList.size().
		String tempTotalCount = response.getString("TotalCount");
		if (tempTotalCount == null || tempTotalCount.trim().equals("".trim())) {
			tempTotalCount = "0";
		}
		NdPageList pageList = (NdPageList) createPageList();
		pageList.setList(userList);
		pageList.setTotalCount(Integer.parseInt(tempTotalCount));
		notifyCallback(nd_result_code, pageList);
	}

	/**
	 * 设置请求参数
	 * */
	private HashMap buildParams() {
		Logger.debug("TAG", "Set request parameters!",
				appContext);
		RequestParams requestParams = new RequestParams();
		// The int appId becomes a decimal string; pagination must already be set by
		// requestFriendsByAppId.
		requestParams.addParam("AppId", String.valueOf(appId));
		requestParams.addParam("PageNo", String.valueOf(pagination.getPageIndex()));
		requestParams.addParam("PageSize", String.valueOf(pagination.getPageSize()));
		return requestParams;
	}

	/**
	 * 创建分页对象
	 * */
	final NdPageList createPageList() {
		NdPageList pageList = new NdPageList();
		pageList.setPagination(pagination);
		return pageList;
	}

	/**
	 * 初始化监听器
	 * */
	private void initListeners() {
		listenerSet = new DownloadHandler();
		listenerSet.setCompleteListener(new CompleteListenerI(this));
		listenerSet.setBuildConnectListener(new ConnectListenerI(this));
		listenerSet.setErrorListener(new ErrorListenerI(this));
	}

	/**
	 * 创建请求包
	 * */
	private byte[] buildPacket() {
		RequestPacket requestPacket = new RequestPacket((byte) 0, protocolId,
				appContext);
		return requestPacket.encode(buildParams());
	}

	/**  
	 * 发送请求
	 * */
	@SuppressWarnings("unchecked")
	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();
		// The id returned by startPost keys this buffer in pendingRequests and is kept in
		// requestId for cancelRequest.
		requestId = HttpManager.getInstance().startPost(
				"http://service.platform.example/usercenter/FP.aspx", buildPacket(), responseBuffer,
				listenerSet, appContext);
		pendingRequests.put(requestId, responseBuffer);
		return requestId;
	}

	/**
	 * 取消当前请求
	 * */
	private void cancelRequest() {
		try {
			// Uses the field requestId, not the id passed to handleResult, with bindHandler; it
			// then drops the buffer entry and prints any exception.
			HttpManager.getInstance()
					.bindHandler(requestId, listenerSet);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按应用Id获取好友
	 * @param appId 应用Id
	 * @param pagination 分页数据
	 * @param context android
	 * @param listener 回调接口实现
	 * */
	public int requestFriendsByAppId(int appId, NdPagination pagination,
			Context context, NdCallbackListener listener) {
		// 初始化参数
		this.appId = appId;
		// These fields feed buildParams and buildPacket, so they are assigned before initListeners
		// and sendRequest run.
		this.pagination = pagination;
		this.appContext = context;
		this.listener = listener;

		initListeners();
		Logger.debug(tag, "begin request data!",
				context);
		return sendRequest();
	}
}
