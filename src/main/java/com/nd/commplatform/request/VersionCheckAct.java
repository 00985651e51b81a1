/*
 * Asks the user center, with command 15, whether a newer version of an app exists, and returns the
 * answer as an NdNewAppVersionInfo. check stores the app identifier, OS version and app version,
 * creates the three listeners and posts the packet. Transfer events come back through those
 * listeners into handleResponse. A valid reply with code 0 becomes a version record passed with
 * code 0. Any other code is passed on with no payload, and an empty or invalid reply yields -3.
 */
package com.nd.commplatform.request;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdNewAppVersionInfo;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class VersionCheckAct extends BaseRequest {

	private final short commandId = (short) 15;

	private final String tag = "UserInfoAct";

	private String appIdentifier;
	private String osVersion;
	private String appVersion;


	/**
	 * Id of the latest post; the listeners ignore events for any other id.
	 */
	int requestId;

	/**
	 * Holds the ResponseBuffer for each posted id until its response is handled.
	 */
	private HashMap pendingRequests = new HashMap();

	private DownloadHandler callbacks;

	private ResponseParser response;

	final void handleResponse(int downloadId) {
		// The lookup must come before cancelRequest, which removes this id's entry from the map.
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests.get(downloadId);
		cancelRequest();
		if (responseBuffer.getData() == null || responseBuffer.getData().length == 0) {
			notifyCallback(-3, null);
		} else {
			response = new ResponseParser(responseBuffer.getData());
			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, null);
			} else {
				int code = response.getCode();
				switch (code) {
				case 0:
					Logger.debug(tag, "success request data!", appContext);
					// Only the success path builds a payload; parseVersionInfo also makes the
					// callback itself, so nothing follows here.
					parseVersionInfo(code);
					break;
				case 2:
					PlatformConfig.busy = false;
					// falls through to report the error
				default:
					Logger.error(tag, "this error code is " + code, appContext);
					notifyCallback(code, null);
					break;
				}
			}
		}
	}

	/**
	 * Copies AppVersion, UpdateUrl, AppName and UpdateLog from the reply as they are. The two
	 * numeric fields go through Integer.parseInt, so any value present must be a decimal integer
	 * string.
	 */
	private void parseVersionInfo(int code) {
		NdNewAppVersionInfo ndAppVersionInfo = new NdNewAppVersionInfo();
		ndAppVersionInfo.setNewVersion(response.getValue("AppVersion"));
		ndAppVersionInfo.setNewVersionUrl(response.getValue("UpdateUrl"));
		String updateType = response.getValue("MustUpdate");
		// A missing or blank MustUpdate counts as 0: a value of "  " trims to empty, becomes "0"
		// and gives update type 0 instead of a parse failure.
		if (updateType == null || updateType.trim().equals("".trim())) {
			updateType = "0";
		}
		ndAppVersionInfo.setUpdateType(Integer.parseInt(updateType));
		ndAppVersionInfo.setAppName(response.getValue("AppName"));
		ndAppVersionInfo.setUpdateLog(response.getValue("UpdateLog"));
		String softSize = response.getValue("SoftSize");
		// SoftSize stays unset when absent or empty; a reply of "2048" would be stored as 2048.
		if (softSize!=null && softSize.length()>0){
			ndAppVersionInfo.setSoftSize(Integer.parseInt(softSize));
		}
		notifyCallback(code, ndAppVersionInfo);
	}

	private HashMap buildParams() {
		Logger.debug("TAG", "Set request parameters!", appContext);
		ParamMap map = new ParamMap();
		map.add("Platform", "8");
		map.add("AppIdentifier", appIdentifier);
		map.add("OsVersion", osVersion);
		map.add("AppVersion", appVersion);
		if (PlatformConfig.online) {
			map.add("IsDebug", "1");
		}
		return map;
	}

	private void initListeners() {
		callbacks = new DownloadHandler();
		callbacks.setCompleteListener(new VersionCompleteListener(this));
		callbacks.setBuildConnectListener(new VersionConnectListener(this));
		callbacks.setErrorListener(new VersionErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket requestPacket = new RequestPacket((byte) 0, commandId, appContext);
		return requestPacket.build(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://usercenter.example/usercenter/UP.aspx", buildRequestBody(), buffer, callbacks,
				appContext);
		pendingRequests.put(Integer.valueOf(requestId), buffer);
		return requestId;
	}

	// releases the handler and forgets the finished request
	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, callbacks);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * All three strings go into the request as given, and the returned id is the one the listeners
	 * later match against.
	 */
	public int check(String identifier, String osver, String version, Context context,
			NdCallbackListener listener) {
		appIdentifier = identifier;
		osVersion = osver;
		appVersion = version;
		appContext = context;
		this.listener = listener;
		initListeners();
		Logger.debug("UserInfoAct", "begin request data!", context);
		return sendRequest();
	}
}
