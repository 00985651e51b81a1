/*
 * Logs a user in. login stores the credentials, flags, context and listener, then builds a
 * parameter map with user name, password, auto-login flag and channel id, packs it and posts it,
 * keeping the response buffer keyed by request id. handleResult then checks the reply, copies the
 * account fields into PlatformConfig and persists them through LoginStore. On success it either
 * hands off to loginHandler for owners or calls AccountManager directly. Every path past the data
 * checks ends in one notifyCallback with the final code and no data, and auto-login is cleared in
 * LoginStore on any non-zero code other than 2.
 */
package com.nd.commplatform.request2;

import android.content.Context;
import android.os.Handler;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.LoginStore;
import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.friend2.UploadContactsTask;
import com.nd.commplatform.update.AccountManager;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class LoginRequest extends BaseRequest{
	private final String logTag = "LoginAct";
	
	private DownloadHandler	responseHandler;
	private HashMap	pendingRequests = new HashMap();
	private ResponseParser	response;
	/**
	 * Set when a successful reply has IsOwner equal to "1"; it decides whether success goes
	 * through loginHandler.
	 */
	private boolean			isOwner = false;
	int	requestId;
	
	private 				String	  userName;
	private		         	String	  password;
	private	         		boolean	  autoLogin;
	private	         		boolean	  rememberUser;
	/**
	 * LoginHandler holds this request; handleResult sends it message 0 for owner accounts in place
	 * of calling onLoginSucceeded directly.
	 */
	private Handler		loginHandler = new LoginHandler(this);
	
	final void handleResult(int requestID) {
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestID);
		cancelRequest();

		if (responseBuffer.getData() == null
				|| responseBuffer.getData().length == 0) {

			this.notifyCallback(-3, null);
			return;
		}

		response = new ResponseParser(responseBuffer.getData());
		if (!this.response.isValid()) {
			Logger.error(logTag, "Invalid data!", appContext);
			this.notifyCallback(-3, null);
			return;
		}

		// The outer code only says the packet was understood. For code 0 the body's own ResultCode
		// decides success and replaces resultCode, so the callback gets that inner code.
		int resultCode = response.getResultCode();
		switch (resultCode) {
		case 0:
			Logger.info(logTag, "success request data!", this.appContext);
			
			resultCode = parseLoginResult();
			if (resultCode != 0) {
				if (autoLogin) {
					LoginStore.clearAutoLogin(appContext);
				}
				break;
			}
            if (isOwner) {
            	loginHandler.sendEmptyMessage(0);
            } else {
                onLoginSucceeded();
            }
			break;
		case 2:
			Logger.error(logTag, "this error code is " + resultCode, appContext);
			PlatformConfig.busy = false;
			break;
		default:
			Logger.error(logTag, "this error code is " + resultCode, appContext);
			if (autoLogin) {
				LoginStore.clearAutoLogin(appContext);
			}
			break;
		}

		// Every switch branch reaches this line, so code 2 and the error codes are reported here
		// with null data.
		notifyCallback(resultCode, null);
	}
	
	/**
	 * Starts a contact upload with a PayInfoCallback bound to this request; nothing in this class
	 * calls it.
	 */
	final void fetchPayInfo() {
		PayInfoCallback payInfoCallback = new PayInfoCallback(this);
		UploadContactsTask uploadContactsTask = new UploadContactsTask();
		uploadContactsTask.upload(true, appContext, payInfoCallback);
	}
	
	private int parseLoginResult() {
		// Starts at 0, so a reply without ResultCode counts as success; a non-numeric ResultCode
		// becomes 2001.
		int resultCode = 0;

		String errorCode = this.response.getString("ResultCode");
		if (errorCode != null) {
			try {
				resultCode = Integer.parseInt(errorCode);
			} catch (Exception userInfo) {
				resultCode = 2001;
			}
		}

		if (resultCode == 0) {
			
			PlatformConfig.userSession = this.response.getString("Uin");
            PlatformConfig.mobileNumber = this.response.getString("UserName");
            PlatformConfig.token = this.response.getString("NickName");
            PlatformConfig.payUserName = this.response.getString("PayUserName");
            PlatformConfig.loginUrl = this.response.getString("PhoneNum");
            PlatformConfig.deviceId = this.response.getString("LastUploadContactTime");
            PlatformConfig.payRecord = this.response.getString("AutoLoginSign");
            String maxUserCount = this.response.getString("MaxUserCount");
            if ((maxUserCount != null) && (!maxUserCount.trim().equals("".trim()))) {
                // Only a non-blank MaxUserCount replaces sequence; a non-numeric one throws
                // NumberFormatException out of handleResult.
                PlatformConfig.sequence = Integer.valueOf(maxUserCount);
            }
            PlatformConfig.callbackUrl = this.response.getString("CheckSum");
            
            // Marks the session active in shared state. saveLoginState must run after the fields
            // above because it reads mobileNumber and payRecord from PlatformConfig.
            PlatformConfig.debugMode = true;
            PlatformConfig.busy = true;
            
            saveLoginState();
            
            String isOwnerStr = this.response.getString("IsOwner");
            if ((isOwnerStr != null) && (isOwnerStr.equals("1"))) {
            	isOwner = true;
            }
		}

		return resultCode;
	}
	
	private HashMap buildLoginParams(){
		Logger.info("TAG", "Set request parameters!", appContext);

		HashMap params = new HashMap();

		params.put("UserName", this.userName);
		// a password equal to the stored one is sent as an auto login
		String temp = LoginStore.getSavedPassword(appContext);
		if (temp == null || !temp.equals(this.password)) {
			params.put("Password", this.password);
			params.put("AutoLogin", "0");
		} else {
			params.put("Password", this.password);
			params.put("AutoLogin", "1");
		}
		
		params.put("ChannelId", DeviceInfo.getChannelId(appContext));
		
		return params;
	}
	
	/**
	 * Persists the caller's remember and auto-login choices plus the user name, auto-login sign
	 * and device id; LoginStore.save commits them.
	 */
	private void saveLoginState() {
		LoginStore.setRememberUser(this.appContext, this.rememberUser);
		LoginStore.setAutoLogin(this.appContext, this.autoLogin);
		LoginStore.setUserName(this.appContext, PlatformConfig.mobileNumber);
		LoginStore.setAutoLoginSign(this.appContext, PlatformConfig.payRecord);
		LoginStore.setDeviceId(this.appContext, DeviceInfo.getDeviceId(this.appContext));
		LoginStore.save(this.appContext);
	}
	
	private void initCallbacks() {
		responseHandler = new DownloadHandler();
		responseHandler.setResponseListener(new LoginRequestCallback(this));
		responseHandler
				.setErrorListener(new LoginTimeoutCallback(this));
		responseHandler
				.setCompleteListener(new LoginErrorCallback(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket packet = new RequestPacket((byte) 2, (short)2, appContext);
		return packet.packParams(buildLoginParams());
	}

	/**
	 * Posts to the fixed user-center URL, not DeviceInfo's service URL, and registers the buffer
	 * only after startPost returns its id.
	 */
	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();

		HttpManager httpManager = HttpManager.getInstance();
		requestId = httpManager.startPost("http://service.sdk.example/usercenter/UP.aspx", buildRequestBody(), responseBuffer, responseHandler, appContext);

		pendingRequests.put(Integer.valueOf(requestId), responseBuffer);

		return requestId;
	}
	
	private void cancelRequest() {
		try {
			HttpManager httpManager = HttpManager.getInstance();
			httpManager.bindHandler(requestId, responseHandler);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void onLoginSucceeded() {
		AccountManager.getInstance().onLogin(this.appContext, PlatformConfig.userSession);
	}
	
	/**
	 * The fields are set before initCallbacks and sendRequest because buildLoginParams reads them
	 * while the body is packed.
	 */
	public int login(String userName, String password, boolean autoLogin, boolean rememberUser, Context appContext, NdCallbackListener listener){
	    this.userName = userName;
	    this.password = password;
	    this.autoLogin = autoLogin;
	    this.rememberUser = rememberUser;
	    this.appContext = appContext;
	    this.listener = listener;
		initCallbacks();
		
		Logger.info(logTag, "begin request data!", appContext);
		return sendRequest();
	}
}
