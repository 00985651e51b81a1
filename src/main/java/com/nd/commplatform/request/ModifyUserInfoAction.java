/*
 * Sends an edited user profile to the server with a single POST and reports only the result code
 * to the listener. modifyUserInfo stores the NdUserInfo, context and listener, builds a
 * DownloadHandler whose listeners hold this instance, and sendRequest encodes the profile fields
 * into a command-8 packet, keeping the ResponseBuffer under the request id. handleResponse reads
 * that buffer, parses and checks it, and on code 0 copies a non-null nickname into
 * PlatformConfig.token. Every outcome calls the listener with a null object, and empty or invalid
 * replies use code -3.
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

public class ModifyUserInfoAction extends BaseRequest {

	private final String tag = "ModifyUserInfoAct";
	private final short command = 8;
	private DownloadHandler handler;
	/**
	 * Request id (boxed) mapped to the ResponseBuffer filled by that post, until cancelRequest
	 * removes it.
	 */
	private HashMap requests = new HashMap();
	/**
	 * Latest post id; cancelRequest acts on this field.
	 */
	int requestId;
	private ResponseParser response;
	/**
	 * Profile given to modifyUserInfo; it is read both when building the request and again on
	 * success.
	 */
	private NdUserInfo userInfo;

	/**
	 * Copies the profile fields into the request as given; whether the packet encoding keeps or
	 * skips null values is up to RequestParams.
	 */
	private HashMap buildParams() {
		Logger.logInfo("TAG", "Set request parameters!", this.appContext);
		RequestParams params = new RequestParams();
		params.put("NickName", userInfo.getNickName());
		params.put("BornYear", userInfo.getBornYear());
		params.put("BornMonth", userInfo.getBornMonth());
		params.put("BornDay", userInfo.getBornDay());
		NdSex sex = userInfo.getSex();
		// Sex is sent only when set, as Male "1", Female "2", any other value "0"; a null sex
		// omits the field entirely.
		if (sex != null) {
			String strSex = (NdSex.Male == sex) ? "1"
					: ((NdSex.Female == sex) ? "2" : "0");
			params.put("Sex", strSex);
		}
		params.put("Province", userInfo.getProvince());
		params.put("City", userInfo.getCity());
		params.put("TrueName", userInfo.getTrueName());
		return params;
	}

	private void registerCallbacks() {
		this.handler = new DownloadHandler();
		this.handler.setCompleteListener(new StatusCompleteListener(this));
		this.handler.setBuildConnectListener(new StatusConnectListener(this));
		this.handler.setErrorListener(new StatusErrorListener(this));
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
		// The buffer has already been read; cancelRequest now removes the entry for the stored
		// requestId.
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
					// On success, a non-null new nickname is copied into the shared
					// PlatformConfig.token; a null nickname leaves the token unchanged.
					if (userInfo.getNickName() != null) {
						PlatformConfig.token = userInfo.getNickName();
					}
					break;
				case 2:
					Logger.logError(tag, "this error code is " + resultCode,
							this.appContext);
					// Code 2 also clears the shared busy flag before the listener is told.
					PlatformConfig.busy = false;
					break;
				default:
					Logger.logError(tag, "this error code is " + resultCode,
							this.appContext);
				}
				// The listener gets only the code; no profile object is returned.
				notifyCallback(resultCode, null);
			}
		}
	}

	/**
	 * Must run before a reply arrives, because it sets userInfo, the context and the handler that
	 * the post and handleResponse rely on. Returns the id from startPost.
	 */
	public int modifyUserInfo(NdUserInfo userInfo, Context context,
			NdCallbackListener listenner) {
		this.userInfo = userInfo;

		this.appContext = context;
		this.listener = listenner;
		registerCallbacks();
		Logger.logInfo(tag, "begin request data!", context);
		int i = sendRequest();
		return i;
	}
}
