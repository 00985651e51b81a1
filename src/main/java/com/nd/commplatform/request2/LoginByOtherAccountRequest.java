/*
 * Logs in with an account type, name and password, copies the returned session fields into
 * PlatformConfig, and reports one result code to the listener. login stores its arguments, wires a
 * DownloadHandler and posts a command-21 packet. onRequestComplete takes the recorded buffer,
 * checks the reply, and on code 0 runs parseLoginResult, which reads the inner ResultCode and
 * fills PlatformConfig. A successful owner login becomes message 0 on the LoginHandler, and any
 * other success goes to AccountManager. A failure clears the saved login when autoLogin was
 * requested. Every path through onRequestComplete ends in exactly one notifyCallback.
 */
package com.nd.commplatform.request2;

import android.content.Context;
import android.os.Handler;

import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.LoginStore;
import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.friend2.UploadContactsTask;
import com.nd.commplatform.update.AccountManager;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class LoginByOtherAccountRequest extends BaseRequest {
	
	private final String tag = "LoginByOtherAccountAct";
	/**
	 * Receives message 0 from onRequestComplete when a successful reply marks the account as
	 * owner.
	 */
	private Handler handler = new LoginHandler(this);

	private int accountType;
	private String accountName;
	private String accountPass;
	private boolean autoLogin;

	private short command = 21;
	private DownloadHandler requestCallback;
	private ResponseParser response;
	/**
	 * Maps each request id from startPost to the buffer that post fills. sendRequest adds entries
	 * and cancelRequest removes them.
	 */
	private HashMap pendingRequests = new HashMap();
	
	/**
	 * Set only by parseLoginResult when IsOwner is "1". Nothing in this class clears it, so it
	 * stays true for later replies on the same instance.
	 */
	private boolean isOwner = false;
	
	final void onRequestComplete(int requestId) {
		ResponseBuffer response = (ResponseBuffer) pendingRequests.get(requestId);
		cancelRequest();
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
			// Outer code 0 only means a valid reply arrived. The login's own status is the inner
			// ResultCode, and that value replaces resultCode for the branch below and for the
			// final notifyCallback.
			resultCode = parseLoginResult();			
			if(resultCode == 0){
				if (isOwner) {
					handler.sendEmptyMessage(0);
				} else {
					onLoginSuccess();
				}
			} else if (autoLogin) {
				LoginStore.clearLogin(appContext);
			}
			break;
		// Code 2 clears PlatformConfig.busy but, unlike the default branch, leaves any saved login
		// in place.
		case 2:
			Logger.error(tag, "this error code is " + resultCode, appContext);
			PlatformConfig.busy = false;
			break;
		default:
			Logger.error(tag, "this error code is " + resultCode, appContext);
			if (autoLogin) {
				LoginStore.clearLogin(appContext);
			}
			break;
		}
		// Every branch of the switch reaches this call. The listener gets the inner code after an
		// outer 0 and the outer code otherwise, always with null data.
		notifyCallback(resultCode, null);
		
	}

	/**
	 * Starts an UploadContactsTask upload with its flag set to true and a listener bound to this
	 * request.
	 */
	final void requestPublicKey() {
		UploadContactsListener finishListener = new UploadContactsListener(this);
		UploadContactsTask task = new UploadContactsTask();
		task.upload(true, appContext, finishListener);
	}

	private int parseLoginResult(){
		// 没有 ResultCode 时视为成功，无法解析时为 2001
		int resultCode = 0;
		String code = this.response.getValue("ResultCode");
		if(code != null){
			// 2001 is preset so that a value which fails to parse keeps it. For example, "7" gives
			// 7 and "abc" gives 2001.
			resultCode = 2001;
			try{
				resultCode = Integer.parseInt(code);
			} catch (Exception e) {
				
			}
		}
		if(resultCode == 0){
			// On success the reply fields are copied into the PlatformConfig statics shown, and
			// payRecord is reset to the empty string.
			PlatformConfig.userSession = this.response.getValue("Uin");
			PlatformConfig.mobileNumber = this.response.getValue("UserName");
			PlatformConfig.token = this.response.getValue("NickName");
			PlatformConfig.payUserName = this.response.getValue("PayUserName");
			PlatformConfig.deviceId = this.response.getValue("LastUploadContactTime");
			PlatformConfig.payRecord = "";
			String maxUserCount = this.response.getValue("MaxUserCount");
			// A missing or blank MaxUserCount leaves sequence at its previous value.
			if (maxUserCount != null && !maxUserCount.trim().equals("".trim())) {
				PlatformConfig.sequence = Integer.valueOf(maxUserCount);
			}
			
			PlatformConfig.callbackUrl = this.response.getValue("CheckSum");
			String bindNdUser = this.response.getValue("HasBind91");
			// A blank or absent HasBind91 gives false, "1" gives true and "0" gives false. Any
			// other value leaves debugMode as it was.
			if (bindNdUser == null || bindNdUser.trim().equals("".trim())) {
				PlatformConfig.debugMode = false;
			}else{
				if (bindNdUser.equals("1")) {
					PlatformConfig.debugMode = true;
				} else if (bindNdUser.equals("0")) {
					PlatformConfig.debugMode = false;
				}	
			}
			// busy mirrors debugMode, and the login state is written to LoginStore only when it is
			// true.
			PlatformConfig.busy = PlatformConfig.debugMode;
			if (PlatformConfig.busy) {
				saveLoginState();
			}
			String bIsOwner = this.response.getValue("IsOwner");
			if (bIsOwner != null && bIsOwner.equals("1")) {
				isOwner = true;
			}
			resultCode = 0;
		}
		return resultCode;
	}
	
	private HashMap buildRequestParams(){
		Logger.info("TAG", "Set request parameters!", appContext);
		HashMap params = new HashMap();
		params.put("AccountType", String.valueOf(accountType));
		params.put("AccountName", accountName);
		String clientId = DeviceInfo.getChannelId(appContext);
		params.put("ChannelId", clientId);
		String oldPwd = LoginStore.getSavedPassword(appContext);
		// AutoLogin is sent as "1" only when a saved password exists and equals the given one. The
		// password itself is sent in both cases.
		if (oldPwd == null || !oldPwd.equals(accountPass)) {
			params.put("AccountPass", accountPass);
			params.put("AutoLogin", "0");
		} else {
			params.put("AccountPass", accountPass);
			params.put("AutoLogin", "1");
		}
		
		return params;
	}
	
	private void saveLoginState() {
		// Writes the login flag as false, the autoLogin choice, the user name, the pay record just
		// reset to empty and the device's public key. commit runs after all of these writes.
		LoginStore.setLoginFlag(appContext, false);
		
		LoginStore.setAutoLogin(appContext, autoLogin);
		
		LoginStore.saveUserName(appContext, PlatformConfig.mobileNumber);
		LoginStore.savePayRecord(appContext, PlatformConfig.payRecord);
		
		LoginStore.savePublicKey(appContext, DeviceInfo.getPublicKey(appContext));
		
		LoginStore.commit(appContext);
	}

	private void initCallbacks(){
		this.requestCallback = new DownloadHandler();
		this.requestCallback.setCompleteListener(new ContextFetchCompleteListener(this));
		this.requestCallback.setBuildConnectListener(new ContextFetchConnectListener(this));
		this.requestCallback.setErrorListener(new ContextFetchErrorListener(this));
	}
	
	private byte[] buildRequestBody(){
		RequestPacket rp = new RequestPacket((byte) 2,
				command, appContext);
		
		HashMap params = buildRequestParams();
		
		return rp.build(params);
	}
	
	int requestId;

	private int sendRequest(){
		ResponseBuffer resBuf = new ResponseBuffer();
		this.requestId = HttpManager.getInstance().startPost("http://platform.example/usercenter/UP.aspx", buildRequestBody(),
				 resBuf, this.requestCallback, appContext);
		pendingRequests.put(requestId, resBuf);
		return this.requestId;
	}
	
	private void cancelRequest(){
		try {
			// Binds requestCallback to the current id and removes that id's buffer. Exceptions are
			// only printed.
			HttpManager.getInstance().bindHandler(this.requestId, this.requestCallback);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final void onLoginSuccess() {
		// Uses the Uin that parseLoginResult stored in PlatformConfig.userSession, so it must run
		// after that parse.
		AccountManager.getInstance().onLogin(appContext, PlatformConfig.userSession);
	}
	
	/**
	 * 发起请求。
	 * 
	 * @param accountType account type
	 * @param accountName account name
	 * @param accountPassword password
	 * @param autoLogin auto login
	 * @param context context
	 * @param listener request listener
	 * @return request id
	 */
	public int login(int accountType, String accountName, String accountPassword, boolean autoLogin,
			Context context, NdCallbackListener listener) {
		this.accountType = accountType;
		this.accountName = accountName;
		this.accountPass = accountPassword;
		this.autoLogin = autoLogin;

		this.appContext = context;
		this.listener = listener;

		initCallbacks();
		Logger.info(tag, "begin request data!", context);
		return sendRequest();
	}
	
}
