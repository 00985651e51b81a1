/*
 * Fetches one page of the apps that a friend owns and recommends, and passes them to an
 * NdCallbackListener as an NdPageList. requestAppList stores friendUin, pagination, context and
 * listener, then sendRequest posts a protocol 331 packet and files its response buffer in
 * pendingRequests under the returned id. handleResult reads that buffer, calls cancelRequest, and
 * checks validity and the result code. On code 0 it parses the AppList JSON array into
 * NdFriendAppInfo objects; otherwise it reports the code with an empty page list.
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
import com.nd.commplatform.entry.NdBaseAppInfo;
import com.nd.commplatform.entry.NdFriendAppInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.request2.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 由好友拥有并推荐的软件游戏列表
 * */
public class FriendAppListAct extends BaseRequest {

	private String friendUin;
	private NdPagination pagination;
	private ResponseParser response;
	private DownloadHandler listenerSet;
	/**
	 * Request id to ResponseBuffer. sendRequest adds an entry and cancelRequest removes it.
	 */
	private HashMap pendingRequests = new HashMap();
	private final String tag = "ND2FriendAppAct";
	private final short protocolId = 331;
	int requestId;
	private int pendingCode;

	/**
	 * 处理返回数据
	 * */
	@SuppressWarnings("unchecked")
	final void handleResult(int requestId) {
		ResponseBuffer responseData = (ResponseBuffer) pendingRequests
				.get(requestId);
		cancelRequest();
		// Empty or absent data and data the parser rejects both report -3. Code 2 additionally
		// clears PlatformConfig.busy.
		if (responseData.getData() != null && responseData.getData().length != 0) {
			response = new ResponseParser(responseData.getData());

			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!",
						appContext);
				notifyCallback(-3, createPageList());				
				return;
			}

			int pendingCode = response.getResultCode();
			switch (pendingCode) {
				case 0:
					Logger.debug(tag, "success request data!",
							appContext);
					parseAppList(pendingCode);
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
	 * 解析应用列表
	 * */
	private void parseAppList(int nd_result_code) {
		List<NdFriendAppInfo> appList = new ArrayList<NdFriendAppInfo>();
		JSONArray jsonArray = response.getJsonArray("AppList");
		// A missing or empty AppList still produces a code 0 callback with an empty list and the
		// server's total.
		if (jsonArray != null && jsonArray.length() > 0) {
			int len = jsonArray.length();
			JSONObject jsonObj;
			for (int i = 0; i < len; i++) {
				// Each entry has its own try block, so a JSONException, such as the one org.json's
				// getString throws for an absent key, skips only that entry. A
				// NumberFormatException from parseInt is not caught here.
				try {
					jsonObj = jsonArray.getJSONObject(i);
					NdFriendAppInfo friendAppInfo = new NdFriendAppInfo();
					// 设置基础信息
					NdBaseAppInfo baseAppInfo = new NdBaseAppInfo();
					String tempAppId = jsonObj.getString("Id");
					// A blank Id becomes 0, and "42" becomes app id 42.
					if(tempAppId == null || tempAppId.trim().equals("".trim())){
						tempAppId = "0";
					}
					baseAppInfo.setAppId(Integer.parseInt(tempAppId));
					baseAppInfo.setAppName(jsonObj.getString("Name"));
					baseAppInfo.setCheckSum(jsonObj.getString("CheckSum"));
					friendAppInfo.setAppInfo(baseAppInfo);
					// 设置应用描述信息
					friendAppInfo.setDesc(jsonObj.getString("Desc"));
					// 设置应用评分
					String tempGrade = jsonObj.getString("Grade");
					// Grade follows the same rule: blank becomes 0, otherwise it must parse as an
					// int.
					if(tempGrade == null || tempGrade.trim().equals("".trim())){
						tempGrade = "0";
					}					
					friendAppInfo.setGrade(Integer.parseInt(tempGrade));
					// 设置应用评论
					String tempOpinion = jsonObj.getString("Opinion");
					// The literal text "null" is stored as Java null; any other text, including an
					// empty string, is kept as is.
					if (tempOpinion != null && tempOpinion.equals("null")) {
						tempOpinion = null;
					}
					friendAppInfo.setOpinion(tempOpinion);
					appList.add(friendAppInfo);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// A missing or blank TotalCount becomes 0; the value is the server's count, not the size
		// of appList.
		String tempTotalCount = response.getString("TotalCount");
		if(tempTotalCount == null || tempTotalCount.trim().equals("".trim())){
			tempTotalCount = "0";
		}		
		NdPageList pageList = (NdPageList) createPageList();
		pageList.setList(appList);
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
		// friendUin is sent as given. Page index and size are sent as decimal strings from
		// pagination, which requestAppList must already have set.
		requestParams.addParam("FriendUin", friendUin);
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
	 * 设置监听器
	 * */
	private void initListeners() {
		listenerSet = new DownloadHandler();
		listenerSet.setCompleteListener(new CompleteListenerF(this));
		listenerSet.setBuildConnectListener(new ConnectListenerF(this));
		listenerSet.setErrorListener(new ErrorListenerF(this));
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
	 * 发起请求
	 * */
	@SuppressWarnings("unchecked")
	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();
		// The returned id is both the key for this buffer and the value that cancelRequest later
		// uses.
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
		// Calls bindHandler with the field requestId and the current listener set, then removes
		// the buffer entry. Any exception is only printed.
		try {
			HttpManager.getInstance()
					.bindHandler(requestId, listenerSet);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 请求数据
	 * @param friendUin 好友uin
	 * @param pagination 分页数据
	 * @param context android
	 * @param listener 回调接口实现
	 * */
	public int requestAppList(String friendUin, NdPagination pagination,
			Context context, NdCallbackListener listener) {
		
		// 初始化参数
		this.friendUin = friendUin;
		// These assignments come before initListeners and sendRequest because building the packet
		// reads friendUin, pagination and appContext.
		this.pagination = pagination;
		this.appContext = context;
		this.listener = listener;

		initListeners();
		Logger.debug(tag, "begin request data!",
				context);
		return sendRequest();
	}

}
