/*
 * Fetches one page of dynamic messages from all friends over an HTTP POST and reports them to a
 * listener as a page list. requestAllDynamics stores the pagination, context and listener, builds
 * the download handler, and posts a packet holding the page number and page size. The response
 * buffer is kept in pendingRequests under the id that startPost returns. onResponse later looks
 * that buffer up and parses it into the shared response field. On result code 0, it turns the
 * MsgList array into DynamicInfo objects.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.DynamicInfo;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllFriendDynamicListAct extends BaseRequest {

	private final String tag = "AllFriendDynamicListAct";

	// action id of this request in the protocol
	private final short protocolId = 0x0198;

	/**
	 * Read when encoding PageNo and PageSize, and again when it is attached to the page list sent
	 * back.
	 */
	private NdPagination pagination;
	
	/**
	 * Set by onResponse, then read by notifyDynamicList for MsgList and TotalCount.
	 */
	private ResponseParser response;

	int requestId;
	/**
	 * Maps each id from HttpManager.startPost to the ResponseBuffer that collects that request's
	 * bytes.
	 */
	private HashMap pendingRequests = new HashMap();

	private DownloadHandler handler;

	final void onResponse(int requestId) {
		// The buffer is fetched before cancelRequest removes its entry, or this lookup would
		// return null.
		ResponseBuffer responseBuffer = (ResponseBuffer) (pendingRequests
				.get(requestId));
		cancelRequest(requestId);
		// Missing or zero-length data is reported as -3 with no payload, the same as an
		// unparseable response.
		if (responseBuffer.getData() == null || responseBuffer.getData().length == 0) {
			notifyCallback(-3,
					null);
			return;
		}

		response = new ResponseParser(responseBuffer.getData());

		if (!response.isValid()) {
			Logger.error(tag, "Invalid data!",
					this.appContext);
			notifyCallback(-3,
					null);
			return;
		}

		int result = response.getResultCode();
		switch (result) {
		case 0:
			Logger.debug(tag, "success request data!",
					this.appContext);
			notifyDynamicList(result);
			break;
		case 2:
			Logger.error(tag,
					"this error code is " + result, this.appContext);
			// Only code 2 also resets the shared PlatformConfig.busy flag before the code is
			// passed on.
			PlatformConfig.busy = false;
			notifyCallback(result, null);
			break;
		default:
			Logger.error(tag,
					"this error code is " + result, this.appContext);
			notifyCallback(result, null);
			break;
		}	
	}

	private void notifyDynamicList(int result) {
		List dynamicList = new ArrayList();
		JSONArray array = response.getJSONArray("MsgList");
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				try {
					// A missing key or wrong type throws JSONException and skips only that entry.
					// So three entries, one lacking NickName, give a list of two.
					JSONObject jobj = array.getJSONObject(i);
					DynamicInfo info = new DynamicInfo();
					info.setMsgId(jobj.getString("MsgId"));
					info.setUin(jobj.getString("FriendUin"));
					info.setNickName(jobj.getString("NickName"));
					info.setType(jobj.getInt("Type"));
					NdMsgContent msgContent = new NdMsgContent();
					msgContent.setContent(jobj.getString("Content"));
					info.setMsgContent(msgContent);
					info.setSendTime(jobj.getString("SendTime"));
					dynamicList.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		String temp = response.getString("TotalCount");
		// A missing or blank TotalCount counts as zero: "  " trims to "" and becomes "0".
		if (null == temp || temp.trim().equals("".trim())) {
			temp = "0";
		}

		NdPageList pageList = createPageList();
		pageList.setList(dynamicList);
		pageList.setTotalCount(Integer.parseInt(temp));
		
		notifyCallback(result, pageList);
	}

	/**
	 * RequestParams is returned as the HashMap that RequestPacket.encode takes, with the page
	 * index and size as decimal strings.
	 */
	private HashMap buildParams() {
		Logger.debug("TAG",
				"Set request parameters!", this.appContext);
		RequestParams params = new RequestParams();
		params.addParam("PageNo", String.valueOf(pagination
				.getPageIndex()));
		params.addParam("PageSize", String.valueOf(pagination
				.getPageSize()));
		return params;
	}

	private NdPageList createPageList() {
		NdPageList pageList = new NdPageList();
		pageList.setPagination(pagination);
		return pageList;
	}

	private void initHandlers() {
		handler = new DownloadHandler();
		handler.setCompleteListener(new AllFriendDynamicListCompleteHandler(this));
		handler.setBuildConnectListener(new AllFriendDynamicListConnectHandler(this));
		handler.setErrorListener(new AllFriendDynamicListErrorHandler(this));
	}

	private byte[] encodeRequest() {
		RequestPacket requestPacket = new RequestPacket(
				(byte) 0, protocolId,
				this.appContext);
		return requestPacket.encode(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		// The handler must already exist here, so initHandlers has to run before this.
		requestId = HttpManager.getInstance().startPost(
				"http://service.platform.example/usercenter/MP.aspx", encodeRequest(), buffer,
				handler, this.appContext); 
		pendingRequests.put(requestId, buffer);
		return requestId;
	}

	private void cancelRequest() {
		cancelRequest(requestId);
	}

	/**
	 * Any exception from rebinding or removal is printed and not rethrown, so the caller carries
	 * on.
	 */
	private void cancelRequest(int id) {
		try {
			HttpManager.getInstance().bindHandler(id,
					handler);
			pendingRequests.remove(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int requestAllDynamics(NdPagination pagination, Context context,
			NdCallbackListener listener) {
		this.pagination = pagination;
		this.appContext = context;
		this.listener = listener;
		// The fields are set first because encodeRequest reads pagination and appContext while it
		// builds the packet.
		initHandlers();
		Logger.debug(tag, "begin request data!", context);
		return sendRequest();
	}
}
