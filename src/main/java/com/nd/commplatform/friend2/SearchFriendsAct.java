/*
 * Searches friends by user name with paging and hands the listener an NdPageList.
 * requestSearchFriends stores the name, page number, page size, context and listener, wires a
 * DownloadHandler to three listener objects bound to this instance, and posts UserName, PageNo and
 * PageSize. For result 0, handleResponse parses a total count and a semicolon-separated friend
 * string. With a non-empty name the parsed list is cut down to the requested page locally; with an
 * empty name it is returned whole. Every outcome, including -3 for empty or invalid data, reaches
 * the listener as a non-null NdPageList that carries the current page number and size.
 */
package com.nd.commplatform.friend2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdFriendUserInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索满足查询条件的好友
 */
public class SearchFriendsAct extends BaseRequest {
	private final String tagName = "ND2SearchFriendsAct";

	private DownloadHandler requestCallback;
	private ResponseParser response;
	private HashMap pendingRequests = new HashMap();
	int requestId;

	private final short protocolId;
	private String userName;
	/**
	 * Starts at 1 and is replaced only by a requested page number above 1.
	 */
	private int pageNo;
	private int pageSize;
	/**
	 * Last parsed result list; paginate stores it and getFriendPage reads it.
	 */
	private NdPageList pageList;

	public SearchFriendsAct() {
		this.protocolId = 0x0132;
		this.pageNo = 1;
	}

	private NdPageList getFriendPage(int pageNo, int pageSize) {
		NdPageList ret = newPageList();
		if (null != pageList) {

			List friendsList = new ArrayList();

			// Page bounds come from the 1-based pageNo: pageNo 2 and pageSize 10 over 15 entries
			// give start 10 and end 20, which is clamped to 15, so indices 10 to 14 are copied; if
			// start is past the list size, the loop runs zero times and the page is empty.
			int start = (pageNo - 1) * pageSize;
			start = start < 0 ? 0 : start;
			int end = pageNo * pageSize;
			int backPageLen = pageList.getList().size();
			end = end > backPageLen ? backPageLen : end;
			for (int index = start; index < end; index++) {
				NdFriendUserInfo nodeItemInfo = (NdFriendUserInfo) pageList.getList().get(index);
				// Each entry is copied into new objects carrying uin, nickname, checksum, point,
				// emotion and online status, so the returned page does not share info objects with
				// the stored list.
				NdFriendUserInfo info = new NdFriendUserInfo();
				NdBaseUserInfo baseUserInfo = new NdBaseUserInfo();
				baseUserInfo.setUin(nodeItemInfo.getBaseUserInfo().getUin());
				baseUserInfo.setNickName(nodeItemInfo.getBaseUserInfo().getNickName());
				baseUserInfo.setCheckSum(nodeItemInfo.getBaseUserInfo().getCheckSum());
				info.setBaseUserInfo(baseUserInfo);

				info.setPoint(nodeItemInfo.getPoint());
				info.setEmotion(nodeItemInfo.getEmotion());
				info.setOnlineStatus(nodeItemInfo.getOnlineStatus());

				friendsList.add(info);
			}
			ret.setList(friendsList);

			// The total is the server's TotalCount, not the size of the slice.
			ret.setTotalCount(pageList.getTotalCount());

			return ret;
		} else {
			// With no stored list, the result has total count 0 and no list set.
			ret.setTotalCount(0);
			return ret;
		}
	}

	private NdPageList paginate(NdPageList pageList) {
		// userName is never null here because requestSearchFriends replaces null with "". A
		// non-empty name keeps the full parsed list in the field and returns only the page slice;
		// an empty name returns the parsed list as given.
		if (!userName.equals("")) {
			this.pageList = pageList;
			return getFriendPage(pageNo, pageSize);
		} else {
			return pageList;
		}
	}

	final void handleResponse(int requestId) {
		// Read before cancelRequest removes it from the map.
		ResponseBuffer rb = (ResponseBuffer) pendingRequests.get(requestId);
		cancelRequest();

		if (rb.getData() == null || rb.getData().length == 0) {
			// Error results still carry a page list, so the listener gets a page object here too.
			notifyCallback(-3, newPageList());

			return;
		}

		response = new ResponseParser(rb.getData());
		if (!response.isValid()) {
			Logger.error(tagName, "Invalid data!", appContext);
			notifyCallback(-3, newPageList());
			return;
		}

		int resultCode = response.getResultCode();
		switch (resultCode) {
		case 0:
			Logger.info(tagName, "success request data!", appContext);
			parseSearchResult(resultCode);
			break;
		case 2:
			Logger.error(tagName, "this error code is " + resultCode, appContext);
			// Result 2 also clears the shared PlatformConfig.busy flag.
			PlatformConfig.busy = false;
			notifyCallback(resultCode, newPageList());
			break;
		default:
			Logger.error(tagName, "this error code is " + resultCode, appContext);
			notifyCallback(resultCode, newPageList());
			break;
		}
	}

	private void parseSearchResult(int resultCode) {
		NdPageList friendListTemp = newPageList();

		String totalCount = response.getString("TotalCount");
		// A missing or blank TotalCount counts as 0.
		totalCount = (totalCount == null || totalCount.trim().equals("".trim())) ? "0" : totalCount;
		friendListTemp.setTotalCount(Integer.parseInt(totalCount));

		List friendList = new ArrayList();
		String friendListTempString = response.getString("FriendList");
		if (friendListTempString != null && !friendListTempString.equals("")) {
			// For example "7,n1,30,e1,c1,1;8,n2" splits into two records: the first has six fields
			// and is kept with online status 1, and the second has two fields and is dropped.
			String[] friendsTemp = friendListTempString.split(";");
			if (friendsTemp != null && friendsTemp.length > 0) {
				for (String friendTemp : friendsTemp) {
					String[] friend = friendTemp.split(",");// uin,nickName,point,emotion,checkSum,onlineStatus
					if (friend.length >= 5) {// 过滤数据
						NdFriendUserInfo ndFriendUserInfo = new NdFriendUserInfo();
						NdBaseUserInfo ndBaseUserInfo = new NdBaseUserInfo();
						ndBaseUserInfo.setUin(friend[0]);
						ndBaseUserInfo.setNickName(friend[1]);
						ndBaseUserInfo.setCheckSum(friend[4]);
						ndFriendUserInfo.setBaseUserInfo(ndBaseUserInfo);
						ndFriendUserInfo.setPoint(friend[2]);
						ndFriendUserInfo.setEmotion(friend[3]);

						// Online status is optional: a blank sixth field becomes 0, and with only
						// five fields the status setter is not called.
						if (friend.length >= 6) {
							String onLineStatus = friend[5];
							if (null == onLineStatus || onLineStatus.trim().length() == 0) {
								onLineStatus = "0";
							}
							ndFriendUserInfo.setOnlineStatus(Integer.parseInt(onLineStatus));
						}
						friendList.add(ndFriendUserInfo);
					}
				}
			}
		}
		friendListTemp.setList(friendList);

		// paginate decides whether the list is sliced locally before the listener receives it.
		notifyCallback(resultCode, paginate(friendListTemp));
	}

	private HashMap buildParams() {
		Logger.info("TAG", "Set request parameters!", appContext);

		RequestParams hashMap = new RequestParams();
		hashMap.put("UserName", userName);
		hashMap.put("PageNo", String.valueOf(pageNo));
		hashMap.put("PageSize", String.valueOf(pageSize));

		return hashMap;
	}

	final NdPageList newPageList() {
		// This local name hides the pageList field, so the method never touches the stored
		// results.
		NdPageList pageList = new NdPageList();

		NdPagination pagination = new NdPagination();
		// Uses the pageNo and pageSize from the latest requestSearchFriends call.
		pagination.setPageIndex(pageNo);
		pagination.setPageSize(pageSize);
		pageList.setPagination(pagination);

		return pageList;
	}

	private void initCallbacks() {
		requestCallback = new DownloadHandler();
		requestCallback.setCompleteListener(new FirstCompleteListener(this));
		requestCallback.setBuildConnectListener(new FirstConnectListener(this));
		requestCallback.setErrorListener(new FirstErrorListener(this));
	}

	private byte[] buildRequestBytes() {
		RequestPacket requestPacket = new RequestPacket((byte) 0, protocolId, appContext);
		HashMap map = buildParams();
		return requestPacket.toBytes(map);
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

	public int requestSearchFriends(String userName, int pageNo, int pageSize,
			Context context, NdCallbackListener listener) {
		// A null name becomes "" so that paginate can call equals on it.
		this.userName = null == userName ? "" : userName;
		// For example pageNo 3 sets the field to 3, while pageNo 0 or 1 keeps the existing value,
		// which is 1 on a new instance.
		this.pageNo = pageNo > 1 ? pageNo : this.pageNo;
		this.pageSize = pageSize;
		this.appContext = context;
		this.listener = listener;
		
		initCallbacks();
		Logger.info(tagName, "begin request data!", appContext);
		
		return sendRequest();
	}
}
