/*
 * Fetches a list of account names for the device's IMSI and hands them to the listener as an
 * ArrayList of strings. fetchAccountList stores the context and listener, wires a DownloadHandler,
 * and calls sendRequest, which posts a command-16 packet and records its ResponseBuffer under the
 * returned id. onRequestComplete takes that buffer, releases the pending entry, parses the reply
 * and routes on the result code. A first 1002 reply saves the returned public key and resends, and
 * a later one is reported. The parsed response, request id and retry flag are instance fields
 * shared by these steps.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.commplatform.SdkBootstrap;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class AccountListRequest extends BaseRequest {
	
	private final String tag = "AccountListAct";

	private DownloadHandler requestCallback;
	private ResponseParser response;
	/**
	 * Maps each request id returned by startPost to the ResponseBuffer that post fills.
	 * sendRequest adds entries and cancelRequest removes them.
	 */
	private HashMap pendingRequests = new HashMap();
	
	/**
	 * Allows one resend after a 1002 reply. Nothing in this class sets it back to true, so any
	 * later 1002 on this instance is reported to the listener.
	 */
	private boolean canRetryKey = true;
	
	final void onRequestComplete(int requestId) {
		// The buffer is read before cancelRequest, because cancelRequest removes the map entry for
		// this.requestId.
		ResponseBuffer response = (ResponseBuffer) pendingRequests.get(requestId);
		cancelRequest();
		// No data at all is reported as -3, the same code used for a reply that fails validation.
		if (response.getData() == null
				|| response.getData().length == 0) {
			notifyCallback(-3, null);
			return;
		}
		this.response = new ResponseParser(response.getData());
		if(!this.response.isValid()) {
			Logger.error(tag, "Invalid data!", appContext);
			notifyCallback(-3, null);
			return;
		}
		int resultCode = this.response.getResultCode();
		switch(resultCode){
		case 0:
			Logger.info(tag, "success request data!", appContext);
			notifyAccountList(resultCode);
			break;
		// When the retry is already spent, control falls through into the 16001 case and the
		// listener gets 1002 with no data. On the retry path the listener is not called here.
		case 1002:
			// 公钥失效时保存新公钥并只重发一次
			if (canRetryKey) {
				handleInvalidPubKey();
				canRetryKey = false;
				break;
			}
		case 16001:
			notifyCallback(resultCode, null);
			break;
	
		case 2:
			Logger.error(tag, "this error code is " + resultCode, appContext);
			notifyCallback(resultCode, null);
			break;
		
		default:
			Logger.error(tag, "this error code is " + resultCode, appContext);
			notifyCallback(resultCode, null);
			break;
		}
		
	}
	
	private void notifyAccountList(int resultCode){
		// Only the exact string "1" for HasPhoneNum sets PlatformConfig.pageSize to 1. A missing
		// value or any other text gives 0.
		String accountList = this.response.getValue("HasPhoneNum");
		String appName = this.response.getValue("AppName");
		
		if (null != appName) {
			PlatformConfig.versionName = appName;
		}
		// 本机登录过的账号名
		PlatformConfig.pageSize = "1".equals(accountList) ? 1 : 0;
		ArrayList names = new ArrayList();
		JSONArray array = this.response.getJSONArray("AccountList");
		// A missing AccountList array yields an empty list, which is still reported with code 0.
		// Each entry is read with optString.
		for (int i = 0; array != null && i < array.length(); i++) {
			names.add(array.optString(i));
		}
		
		notifyCallback(resultCode, names);
		
	}
	
	private void handleInvalidPubKey() {
		Logger.error("Login", "Public key is invalid!", appContext);
		String key = this.response.getValue("PubKey");
		// The key is saved before sendRequest, which builds a fresh body, reuses the same
		// DownloadHandler and overwrites requestId with the new post's id.
		DeviceInfo.savePublicKey(appContext, key);
		sendRequest();
	}
	
	private HashMap buildRequestParams() {
		Logger.info("TAG", "Set request parameters!", appContext);
		ParamMap params = new ParamMap();
		
		String imsi = SdkBootstrap.getImsi(appContext);
		params.putParam("IMSI", imsi);
		return params;
	}
	
	private void initCallbacks(){
		this.requestCallback = new DownloadHandler();
		this.requestCallback.setCompleteListener(new AccountListCompleteListener(this));
		this.requestCallback.setBuildConnectListener(new AccountListConnectListener(this));
		this.requestCallback.setErrorListener(new AccountListErrorListener(this));
	}
	
	private byte[] buildRequestBody(){
		RequestPacket rp = new RequestPacket((byte) 0, (short) 16, appContext);
		
		HashMap params = buildRequestParams();
		
		return rp.build(params);
	}
	
	int requestId;
	
	private int sendRequest(){
		ResponseBuffer resBuf = new ResponseBuffer();

		// The returned id is the key under which this post's buffer is stored in pendingRequests.
		this.requestId = HttpManager.getInstance().startPost("http://platform.example/usercenter/UP.aspx",
				buildRequestBody(), resBuf, this.requestCallback, appContext);
		this.pendingRequests.put(this.requestId, resBuf);
		return this.requestId;
	}
	
	private void cancelRequest(){
		try
		{
			// Binds requestCallback to the current id in HttpManager and drops the buffer. Any
			// exception is only printed, so the caller continues with the buffer it already read.
			HttpManager.getInstance().bindHandler(this.requestId, this.requestCallback);
			this.pendingRequests.remove(requestId);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public void fetchAccountList(Context context, NdCallbackListener listener) {
		this.appContext = context;
		this.listener = listener;

		initCallbacks();
		Logger.info(tag, "begin request data!", context);
		sendRequest();
	}

}
