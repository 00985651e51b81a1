/*
 * Binds an account. bindAccount stores user name, password, nickname and the new-user and
 * pre-register flags, posts them under service id 22 and returns the request id. On server code 0,
 * parseLoginResult reads a second, body-level ResultCode. When that is zero it copies the login
 * fields into PlatformConfig, persists them through LoginStore and checks IsOwner. An owner then
 * triggers a message on resultHandler, and anyone else goes straight to AccountManager.onLogin.
 * Every path past the validity check ends in a single notifyCallback with the final code and no
 * payload.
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

/**
 * 绑定账号
 */

public class OtherBindAccountAct extends BaseRequest {

    private String userName;

    private String nickName;

    private String password;

    private boolean isNewUser;

    private boolean isPreRegister;

    private final String actionName = "OtherBindAccount";
    
    private short serviceId = SERVICE_ID;

    public OtherBindAccountAct() {
    }

    private final static short SERVICE_ID = 22;
    
    private HashMap pendingRequests = new HashMap();
    
    /**
     * 绑定账号。
     */
    public int bindAccount(String userName, String password, String nickname, boolean isNewUser,
            boolean isPreRegister, Context ctx, NdCallbackListener listener) {
        this.userName = userName;
        this.password = password;
        this.isNewUser = isNewUser;
        this.isPreRegister = isPreRegister;
        this.nickName = nickname;
        appContext = ctx;
        super.listener = listener;
        registerCallbacks();
        Logger.info(actionName, "begin request data!", appContext);
        return sendRequest();
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        HashMap map = new HashMap();
        map.put("UserName", userName);
        map.put("Password", password);
        // Booleans are sent as "1" or "0".
        map.put("IsNewUser", isNewUser?"1":"0");
        map.put("IsPreRegister", isPreRegister?"1":"0");
        map.put("NickName", nickName);
        return map;
    }

    private byte[] buildRequestBody() {
        RequestPacket rp = new RequestPacket((byte) 2,
                serviceId, appContext);
        HashMap params = buildParams();

        return rp.packParams(params);
    }

    private void registerCallbacks() {
        callbacks = new DownloadHandler();
        callbacks.addListener(new BindAccountTimeoutHandler(this));
        callbacks.addListener(new BindAccountResponseHandler(this));
        callbacks.addListener(new BindAccountErrorHandler(this));
    }

    private ResponseParser response;
    
    final void handleResponse(int id) {
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        this.cancelRequest();
        // Empty or unparseable replies are reported as -3 and leave all shared state untouched.
        if (buffer.getData() == null || buffer.getData().length == 0) {
            notifyCallback(-3, null);
            return;
        }
        response = new ResponseParser(buffer.getData());
        if (!response.isValid()) {
            Logger.error(actionName, "Invalid data!", appContext);
            notifyCallback(-3, null);
            return;
        }

        int responseNum = response.getResultCode();

        switch (responseNum) {
            case 0: {
                Logger.info(actionName, "success request data!", appContext);
                int resultCode = parseLoginResult();
                // A nonzero inner code replaces the outer 0, so the listener sees, for example,
                // 2001 rather than success.
                if (resultCode != 0) {
                    responseNum = resultCode;
                } else {
                    // isOwner is set inside parseLoginResult, so it must run before this check.
                    if (isOwner) {
                        resultHandler.sendEmptyMessage(0);
                    }else{
                        notifyAccountChanged();
                    }
                    
                }
                break;
            }
            case 2: {
                Logger.error(actionName, "this error code is " + responseNum, appContext);
                PlatformConfig.busy = false;
                break;
            }
            default: {
                Logger.error(actionName, "this error code is " + responseNum, appContext);
            }
        }
        // Reached from all three switch branches, so the listener is told exactly once per valid
        // reply.
        notifyCallback(responseNum, null);
    }

    /**
     * Only ever set to true, so once one reply marks an owner the flag stays set for later binds
     * on this object.
     */
    private boolean isOwner = false;
    
    /**
     * Receives message 0 when the bound account is marked as owner.
     */
    private Handler resultHandler = new AutoLoginHandler(this);

    /**
     * Starts a contacts upload with the flag true, reporting to an UploadContactsCallback built on
     * this object.
     */
    final void requestAutoLogin() {
        UploadContactsCallback uploadContactsListener = new UploadContactsCallback(this);
        UploadContactsTask uploadContactsTask = new UploadContactsTask();
        uploadContactsTask.upload(true, appContext, uploadContactsListener);
    }

    /**
     * 登陆成功所携带的数据处理
     */
    private int parseLoginResult() {
        int resultCode = 0;
        // An absent ResultCode means success. A present value that is not a number falls back to
        // 2001, so "abc" gives 2001, "5" gives 5 and "0" gives 0.
        String errCode = response.getString("ResultCode");
        if (errCode != null) {
            int errorNo = 2001;
            try {
                errorNo = Integer.parseInt(errCode);
            } catch (Exception e) {
                // 无法解析时保留默认错误码
            }
            resultCode = errorNo;
        }
        if (resultCode == 0) {
            PlatformConfig.userSession = response.getString("Uin");
            PlatformConfig.mobileNumber = response.getString("UserName");
            PlatformConfig.token = response.getString("NickName");
            PlatformConfig.payUserName = response.getString("PayUserName");
            PlatformConfig.deviceId = response.getString("LastUploadContactTime");
            PlatformConfig.payRecord = response.getString("AutoLoginSign");
            
            String maxCount = response.getString("MaxUserCount");
            // Only a non-blank MaxUserCount is parsed into sequence; a blank one leaves the
            // previous value.
            if (null != maxCount 
                    && !maxCount.trim().equals("".trim())) {
                PlatformConfig.sequence = Integer.valueOf(maxCount);
            }
            PlatformConfig.callbackUrl = response.getString("CheckSum");
            // Both flags are set only when the inner code is zero.
            PlatformConfig.busy = true;
            PlatformConfig.debugMode = true;
            
            // Must run after the PlatformConfig fields above are filled, since it saves
            // mobileNumber and payRecord from them.
            saveAccountState();
            
            String mark = response.getString("IsOwner");
            // Only the exact string "1" marks an owner.
            if (null != mark && mark.equals("1")) {
                isOwner = true;
            }
        }
        return resultCode;
    }
    
    private void saveAccountState() {
        // The guest and third-party flags are cleared and the details saved before commit, which
        // comes last.
        LoginStore.setGuestLogin(appContext, false);
        LoginStore.setThirdPartyLogin(appContext, false);
       
        LoginStore.saveUserName(appContext, PlatformConfig.mobileNumber);
        LoginStore.saveAutoLoginSign(appContext, PlatformConfig.payRecord);
        LoginStore.saveDeviceId(appContext, DeviceInfo.getDeviceId(appContext));
        LoginStore.commit(appContext);
    }

    final void notifyAccountChanged() {
        // Passes the session value stored by parseLoginResult, so it depends on a successful parse
        // having run first.
        AccountManager.getInstance().onLogin(appContext, PlatformConfig.userSession);
    }

    int requestId;

    private DownloadHandler callbacks;

    private int sendRequest() {
        ResponseBuffer resBuffer = new ResponseBuffer();
        HttpManager.getInstance();
        requestId = HttpManager.startPost("http://service.platform.example/usercenter/UP.aspx",
                buildRequestBody(), resBuffer, 
                callbacks, appContext);
        pendingRequests.put(requestId, resBuffer);
        return requestId;
    }

    /**
     * Removes the entry under the requestId field; exceptions are printed and swallowed.
     */
    private void cancelRequest() {
        try {
            HttpManager.getInstance();
            HttpManager.bindHandler(requestId, callbacks);
            pendingRequests.remove(requestId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
