/*
 * Fetches which platform modules are switched on for an application. requestModuleSwitch stores
 * the app id, context and listener, packs the app id as the AppId parameter under service code 53
 * and posts it, keeping the response buffer under the request id. handleResult retrieves and
 * removes that buffer and checks the reply. On code 0 it turns the ModuleList array into
 * NdModuleSwitchInfo entries for the listener. Empty or invalid data reports -3, code 2 also
 * clears PlatformConfig.busy, and other codes are reported with no data.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdModuleSwitchInfo;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModuleSwitchRequest extends BaseRequest{
	private final String logTag = "MoudleSwitchAct";
	
	private DownloadHandler	responseHandler;
	private HashMap	pendingRequests = new HashMap();
	
	private ResponseParser	response;
	int	requestId;
	
	private final short			serviceCode = 53;
	/**
	 * Stays 0 until requestModuleSwitch sets it, and is sent as a decimal string.
	 */
	private int appId = 0;
	
	/**
	 * Reads the buffer before cancelRequest drops it from pendingRequests.
	 */
	final void handleResult(int requestID) {
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestID);
		cancelRequest();
		if ((responseBuffer.getData() == null)
				|| (responseBuffer.getData().length == 0)) {

			notifyCallback(-3, null);

			return;
		}

		response = new ResponseParser(responseBuffer.getData());
		if (!response.isValid()) {
			Logger.error(this.logTag, "Invalid data!", this.appContext);

			notifyCallback(-3, null);

			return;
		}

		int resultCode = response.getResultCode();
		switch (resultCode) {
		case 0:
			Logger.info(logTag, "success request data!", this.appContext);

			parseModuleList(resultCode);
			break;
		case 2:
			Logger.error(logTag, (new StringBuilder("this error code is "))
					.append(resultCode).toString(), this.appContext);

			PlatformConfig.busy = false;

			notifyCallback(resultCode, null);

			break;
		default:
			Logger.error(this.logTag, (new StringBuilder("this error code is "))
					.append(resultCode).toString(), this.appContext);

			notifyCallback(resultCode, null);
			break;
		}
	}
	
	private void parseModuleList(int resultCode) {
		// Stays null when ModuleList is missing or empty, so the listener then receives null, not
		// an empty list.
		List resultList = null;
		JSONArray jsonArr = response.getJSONArray("ModuleList");
		if ((jsonArr != null) && (jsonArr.length() > 0)) {
			resultList = new ArrayList();
			int count = jsonArr.length();
			for (int i = 0; i < count; i++) {
				try {
					JSONObject jsonObj = jsonArr.getJSONObject(i);
					NdModuleSwitchInfo info = new NdModuleSwitchInfo();
					info.setMoudleId(jsonObj.getInt("ModuleId"));
					// Only an IsEnable of 1 enables a module; 0 or any other number disables it.
					info.setEnable(jsonObj
							.getInt("IsEnable") == 1);

					resultList.add(info);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// The boxed code is unboxed back to int for notifyCallback, so this matches passing
		// resultCode directly.
		notifyCallback(Integer.valueOf(resultCode), resultList);
	}
	
	private HashMap buildParams() {
		Logger.info("TAG", "Set request parameters!", appContext);

		RequestParams params = new RequestParams();

		// RequestParams is returned as a HashMap, which lets packParams take it.
		params.addParam("AppId", String.valueOf(this.appId));

		return params;
	}
	
	private void initCallbacks() {
		responseHandler = new DownloadHandler();
		responseHandler.setResponseListener(new ModuleSwitchRequestCallback(
				this));
		responseHandler
				.setErrorListener(new ModuleSwitchTimeoutCallback(this));
		responseHandler
				.setCompleteListener(new ModuleSwitchErrorCallback(this));

	}
	
	private byte[] buildRequestBody() {
		RequestPacket packet = new RequestPacket(
				(byte) 0, serviceCode, appContext);
		return packet.packParams(this.buildParams());
	}

	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();

		HttpManager getInstance = HttpManager.getInstance();
		// Posts to the fixed user-center URL; the buffer is stored after startPost returns the id
		// used as its key.
		requestId = getInstance.startPost("http://service.sdk.example/usercenter/UP.aspx", buildRequestBody(), responseBuffer, responseHandler, appContext);

		pendingRequests.put(Integer.valueOf(requestId), responseBuffer);

		return requestId;
	}
	
	private void cancelRequest() {
		try {
			com.nd.download.HttpManager getInstance = com.nd.download.HttpManager
					.getInstance();
			getInstance.bindHandler(requestId, responseHandler);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public int requestModuleSwitch(int appId, Context appContext, NdCallbackListener listener){
		this.appId = appId;
		this.appContext = appContext;
		this.listener = listener;
		
		initCallbacks();
		
		Logger.info(logTag, "begin request data!", appContext);
		return sendRequest();
	}
}
