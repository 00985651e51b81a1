/*
 * Fetches profiles for several users in one act-512 post. request joins the uins into a comma
 * list, sends each of the three flags as "1" or "0", registers three listeners on a
 * DownloadHandler, and stores the ResponseBuffer under the returned requestId. onRequestComplete
 * takes that buffer out and validates the reply with ResponseParser. It then maps each UserList
 * entry to an NdUserInfo and passes the list to the listener with code 0. An empty or unparsable
 * reply reports -3, and a nonzero result code is passed on unchanged with a null result.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.util.RequestParams;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 批量取用户资料：Uin 列表以逗号分隔，三个标志同单个用户资料的 GetBaseInfo、GetPoint、GetEmotion
 */
public class ListFlagTask extends BaseRequest {

	private final String tag = "ListFlagTask";
	private final short command = 512;
	private DownloadHandler handler;
	/**
	 * Maps a request id to its ResponseBuffer until onRequestComplete removes it.
	 */
	private HashMap requests = new HashMap();
	int requestId;
	private ResponseParser response;

	public int request(List uinList, boolean getBaseInfo, boolean getPoint, boolean getEmotion,
			Context context, NdCallbackListener listener) {
		this.appContext = context;
		this.listener = listener;

		// For example, uins [10, 20, 30] become "10,20,30". An empty list sends an empty string.
		StringBuilder uins = new StringBuilder();
		for (int i = 0; i < uinList.size(); i++) {
			if (i > 0) {
				uins.append(',');
			}
			uins.append(uinList.get(i));
		}
		RequestParams params = new RequestParams();
		params.put("UinList", uins.toString());
		params.put("GetBaseInfo", getBaseInfo ? "1" : "0");
		params.put("GetPoint", getPoint ? "1" : "0");
		params.put("GetEmotion", getEmotion ? "1" : "0");

		handler = new DownloadHandler();
		handler.setCompleteListener(new ListFlagCompleteListener(this));
		handler.setBuildConnectListener(new ListFlagConnectListener(this));
		handler.setErrorListener(new ListFlagErrorListener(this));

		Logger.logInfo(tag, "begin request data!", context);
		RequestPacket packet = new RequestPacket((byte) 0, command, context);
		ResponseBuffer responseBuffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://service.platform.example/usercenter/UP.aspx",
				packet.encode(params), responseBuffer, handler, context);
		// The int id is autoboxed, so onRequestComplete must look it up by the same int value.
		requests.put(requestId, responseBuffer);
		return requestId;
	}

	final void onRequestComplete(int requestId) {
		// This uses remove rather than get, so each id's buffer is taken only once.
		ResponseBuffer responseBuffer = (ResponseBuffer) requests.remove(requestId);
		if (responseBuffer.getData() == null || responseBuffer.getData().length == 0) {
			notifyCallback(-3, null);
			return;
		}
		response = new ResponseParser(responseBuffer.getData());
		if (!response.isValid()) {
			Logger.logError(tag, "Invalid data!", appContext);
			notifyCallback(-3, null);
			return;
		}
		int resultCode = response.getResultCode();
		if (resultCode != 0) {
			Logger.logError(tag, "this error code is " + resultCode, appContext);
			// Result 2 (session unknown or expired) also clears PlatformConfig.busy before it is
			// reported.
			if (resultCode == 2) {
				PlatformConfig.busy = false;
			}
			notifyCallback(resultCode, null);
			return;
		}
		List list = new ArrayList();
		JSONArray users = response.getJSONArray("UserList");
		// A missing UserList, or one that cannot be read as an array, gives an empty list still
		// reported with code 0.
		for (int i = 0; users != null && i < users.length(); i++) {
			JSONObject user = users.optJSONObject(i);
			NdUserInfo userInfo = new NdUserInfo();
			// optString yields "" for an absent key, so missing fields become empty strings, not
			// null.
			userInfo.setUin(user.optString("Uin"));
			userInfo.setNickName(user.optString("NickName"));
			userInfo.setBornYear(user.optString("BornYear"));
			userInfo.setBornMonth(user.optString("BornMonth"));
			userInfo.setBornDay(user.optString("BornDay"));
			String sex = user.optString("Sex");
			// Sex "1" maps to Male and "2" to Female. Anything else, including an absent value,
			// maps to NdSex.NULL.
			userInfo.setSex("1".equals(sex) ? NdSex.Male : "2".equals(sex) ? NdSex.Female : NdSex.NULL);
			userInfo.setProvince(user.optString("Province"));
			userInfo.setCity(user.optString("City"));
			userInfo.setTrueName(user.optString("TrueName"));
			userInfo.setPoint(user.optString("Point"));
			userInfo.setEmotion(user.optString("Emotion"));
			userInfo.setCheckSum(user.optString("CheckSum"));
			list.add(userInfo);
		}
		notifyCallback(resultCode, list);
	}
}
