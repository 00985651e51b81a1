/*
 * Fetches one user's profile with a single POST and delivers it to the listener as an NdUserInfo.
 * requestUserInfo stores the uin, three optional request flags, context and listener, and builds a
 * DownloadHandler whose listeners hold this instance. sendRequest encodes these into a command-11
 * packet and keeps the ResponseBuffer under the request id. handleResponse reads that buffer,
 * parses and checks it, and only on code 0 builds the profile; other codes, and -3 for an empty or
 * invalid reply, reach the listener with null.
 */
package com.nd.commplatform.request;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class UserInfoAction extends BaseRequest {

	private final String tag = "UserInfoAct";
	private final short command = 11;
	private DownloadHandler handler;
	/**
	 * Request id (boxed) mapped to its ResponseBuffer, until cancelRequest removes it.
	 */
	private HashMap requests = new HashMap();
	/**
	 * Latest post id; cancelRequest acts on this field.
	 */
	int requestId;
	private ResponseParser response;
	private String uin;
	/**
	 * The three flags default to "1". requestUserInfo overwrites them only with non-null
	 * arguments, so on a reused instance a null keeps the previous call's value instead of going
	 * back to "1".
	 */
	private String getBaseInfo = "1";
	private String getPoint = "1";
	private String getEmotion = "1";

	private HashMap buildParams() {
		Logger.logInfo("TAG", "Set request parameters!", this.appContext);
		RequestParams params = new RequestParams();
		params.put("Uin", uin);
		params.put("GetBaseInfo", getBaseInfo);
		params.put("GetPoint", getPoint);
		params.put("GetEmotion", getEmotion);
		return params;
	}

	private void registerCallbacks() {
		this.handler = new DownloadHandler();
		this.handler.setCompleteListener(new InfoCompleteListener(this));
		this.handler.setBuildConnectListener(new InfoConnectListener(this));
		this.handler.setErrorListener(new InfoErrorListener(this));
	}

	/**
	 * Called only for code 0. It copies every reply field straight across, so a field missing from
	 * the reply is set to whatever getValue returns for it. Sex "1" becomes Male and "2" becomes
	 * Female; any other value, or an absent one, stays NdSex.NULL.
	 */
	private void buildUserInfo(int resulcode) {

		NdUserInfo userInfo = new NdUserInfo();
		userInfo.setUin(this.response.getValue("Uin"));
		userInfo.setNickName(this.response.getValue("NickName"));
		userInfo.setBornYear(this.response.getValue("BornYear"));
		userInfo.setBornMonth(this.response.getValue("BornMonth"));
		userInfo.setBornDay(this.response.getValue("BornDay"));
		String sex = this.response.getValue("Sex");
		NdSex ndSex = NdSex.NULL;
		if (sex != null) {
			if (sex.equals("1")) {
				ndSex = NdSex.Male;
			} else if (sex.equals("2")) {
				ndSex = NdSex.Female;
			}

		}
		userInfo.setSex(ndSex);
		userInfo.setProvince(this.response.getValue("Province"));
		userInfo.setCity(this.response.getValue("City"));
		userInfo.setTrueName(this.response.getValue("TrueName"));
		userInfo.setPoint(this.response.getValue("Point"));
		userInfo.setEmotion(this.response.getValue("Emotion"));
		userInfo.setCheckSum(this.response.getValue("CheckSum"));

		notifyCallback(resulcode, userInfo);
	}

	private byte[] encodeRequest() {
		RequestPacket packet = new RequestPacket((byte) 0, command,
				this.appContext);
		return packet.encode(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();
		HttpManager httpManager = HttpManager.getInstance();
		requestId = httpManager.startPost("http://service.platform.example/usercenter/UP.aspx", encodeRequest(),
				responseBuffer, this.handler, this.appContext);
		// Keyed by id so handleResponse can find this buffer.
		requests.put(requestId, responseBuffer);
		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager httpManager = HttpManager.getInstance();
			httpManager.bindHandler(requestId, this.handler);
			requests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void handleResponse(int requestId) {
		ResponseBuffer responseBuffer = (ResponseBuffer) requests
				.get(requestId);
		// Runs after the buffer is read, because it removes the map entry for requestId.
		cancelRequest();
		if ((responseBuffer.getData() == null)
				|| (responseBuffer.getData().length == 0)) {
			notifyCallback(-3, null);
		} else {
			this.response = new ResponseParser(responseBuffer.getData());
			if (!this.response.isValid()) {
				Logger.logError(tag, "Invalid data!", this.appContext);
				notifyCallback(-3, null);
			} else {
				int resultCode = this.response.getResultCode();
				switch (resultCode) {
				case 0:
					Logger
							.logInfo(tag, "success request data!",
									this.appContext);
					buildUserInfo(resultCode);
					break;
				case 2:
					Logger.logError(tag, "this error code is " + resultCode,
							this.appContext);
					// Code 2 also resets the shared busy flag before the null result is delivered.
					PlatformConfig.busy = false;
					notifyCallback(resultCode, null);
					break;
				default:
					Logger.logError(tag, "this error code is " + resultCode,
							this.appContext);
					notifyCallback(resultCode, null);
				}
			}
		}
	}

	/**
	 * Sets uin, the flags, the context and the handler before the post starts; null flag arguments
	 * keep the current flag values. Returns the id from startPost.
	 */
	public int requestUserInfo(String uin, String getBaseInfo, String getPoint,
			String getEmotion, Context context, NdCallbackListener listenner) {
		this.uin = uin;
		if (getBaseInfo != null) {
			this.getBaseInfo = getBaseInfo;
		}
		if (getPoint != null) {
			this.getPoint = getPoint;
		}
		if (getEmotion != null) {
			this.getEmotion = getEmotion;
		}

		this.appContext = context;
		this.listener = listenner;
		registerCallbacks();
		Logger.logInfo(tag, "begin request data!", context);
		int i = sendRequest();
		return i;
	}
}
