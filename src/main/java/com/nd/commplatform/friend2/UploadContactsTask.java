package com.nd.commplatform.friend2;

import android.content.Context;

import com.nd.commplatform.util.ContactsManager;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.PreferenceUtil;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

//上传通讯录
public class UploadContactsTask extends BaseRequest {

    private final String logTag = "ND2UploadContactsAct";
    private ResponseParser responseParser;
    private final short requestCode = 0x012D;
    int requestId;
    private HashMap pendingRequests;
    private DownloadHandler requestListener;

    public UploadContactsTask() {
        pendingRequests = new HashMap();
    }

    private String lastUploadTime;
    private String localContactsHash;
    private String serverContactsHash;
    private boolean uploadAllContacts;
    private ContactsManager contactsManager;

    final void onRequestComplete(int requestId) {
        ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests.get(requestId);
        cancelRequest();
        if (responseBuffer.getData() == null || responseBuffer.getData().length == 0) {
            notifyCallback(-3, null);
        } else {
            responseParser = new ResponseParser(responseBuffer.getData());
            if (!responseParser.isValid()) {
                Logger.error("ND2UploadContactsAct", "Invalid data!", appContext);
                notifyCallback(-3, null);
            } else {
                int resultCode = responseParser.getResultCode();
                switch (resultCode) {
                    case 0:
                        Logger.info("ND2UploadContactsAct", "success request data!", appContext);
                        saveUploadResult(resultCode);
                        break;
                    case 2:
                        Logger.error("ND2UploadContactsAct", "this error code is " + resultCode, appContext);
                        PlatformConfig.busy = false;
                        notifyCallback(resultCode, null);
                        break;
                    default:
                        Logger.error("ND2UploadContactsAct", "this error code is " + resultCode, appContext);
                        notifyCallback(resultCode, null);
                        break;
                }
            }
        }
    }

    private void saveUploadResult(int i) {
        PlatformConfig.deviceId = responseParser.getString("UploadContactTime");
        PreferenceUtil.saveUploadTime(appContext, PlatformConfig.deviceId);
        PreferenceUtil.saveLocalContactsHash(appContext, localContactsHash);
        contactsManager.markUploaded(appContext);
        notifyCallback(i, PlatformConfig.deviceId);
    }

    private boolean needsUpload() {
        // 获取上次上传时间
        lastUploadTime = PreferenceUtil.getLastUploadTime(appContext);
        // 获取计算出的Hash
        localContactsHash = contactsManager.getContactsHash(appContext);
        // 获取上次上传成功的Hash
        serverContactsHash = PreferenceUtil.getServerContactsHash(appContext);
        if (lastUploadTime == null || PlatformConfig.deviceId == null
                || !lastUploadTime.equals(PlatformConfig.deviceId)
                || localContactsHash == null || serverContactsHash == null
                || !localContactsHash.equals(serverContactsHash)) {
            if (contactsManager.getPendingContacts(appContext).isEmpty()) {
                notifyCallback(0, null);
                return false;
            } else {
                return true;
            }
        } else {
            notifyCallback(0, null);
            return false;
        }
    }

    private HashMap buildContactsMap() {
        HashMap contactsMap = new HashMap();
        if (lastUploadTime == null || serverContactsHash == null || localContactsHash == null ||
                !lastUploadTime.equals(PlatformConfig.deviceId)) {
            Logger.info("UploadContacts", "upload all Address Book!", appContext);
            contactsMap = contactsManager.getAllContacts(uploadAllContacts);
        } else {
            if (lastUploadTime.equals(PlatformConfig.deviceId) &&
                    !localContactsHash.equals(serverContactsHash)) {
                Logger.info("UploadContacts", "upload part of Address Book!", appContext);
                contactsMap = contactsManager.getChangedContacts(uploadAllContacts);
            }
        }
        return contactsMap;
    }

    private void initListeners() {
        requestListener = new DownloadHandler();
        requestListener.setCompleteListener(new SecondCompleteListener(this));
        requestListener.setBuildConnectListener(new SecondConnectListener(this));
        requestListener.setErrorListener(new SecondErrorListener(this));
    }

    private byte[] buildRequestBody() {
        RequestPacket requestPacket = new RequestPacket((byte) 3,
                requestCode, appContext);
        return requestPacket.build(buildContactsMap());
    }

    private int sendRequest() {
        ResponseBuffer responseBuffer = new ResponseBuffer();
        requestId = HttpManager.getInstance().startPost(
                "http://service.platform.example/usercenter/FP.aspx",
                buildRequestBody(),
                responseBuffer,
                requestListener,
                appContext);
        pendingRequests.put(requestId, responseBuffer);
        return requestId;

    }

    private void cancelRequest() {
        try {
            HttpManager.getInstance().bindHandler(requestId, requestListener);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int upload(boolean uploadAllContacts, Context context, NdCallbackListener ndCallbackListener) {
        appContext = context;
        listener = ndCallbackListener;
        this.uploadAllContacts = uploadAllContacts;
        contactsManager = ContactsManager.getInstance(context, true);
        // 判断是否需要上传新的地址
        if (!needsUpload()) {
            Logger.info("UploadContacts", "Not need to upload!", context);
            return -1;
        } else {
            initListeners();
            Logger.info(logTag, "begin request data!", context);
            return sendRequest();
        }
    }
}
