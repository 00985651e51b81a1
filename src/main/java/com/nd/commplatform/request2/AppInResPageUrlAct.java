/*
 * Requests page info for an info type and id. requestPageUrl stores the inputs and listener,
 * registers the timeout, response and error listeners, posts a packed parameter map under service
 * id 19 and returns the request id. The response buffer stays in pendingRequests under that id
 * until handleResponse looks it up, drops the entry and maps the server result to one callback.
 * Empty or invalid data gives -3, code 0 gives a ResPageInfo, and any other code is passed on with
 * a null payload.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.ResPageInfo;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class AppInResPageUrlAct extends BaseRequest {
    
    private final String actionName = "GetAppInResPageUrlAct";
    
    private final static short SERVICE_ID = 19;
    private final short serviceId = SERVICE_ID;
    /**
     * Defaults to 1 until requestPageUrl overwrites it.
     */
    private int infoType = 1;
    private String infoId;
    
    public AppInResPageUrlAct() {
    }

    public int requestPageUrl(int infoType, String infoId, Context context, NdCallbackListener listener) {
        this.infoType = infoType;
        this.infoId = infoId;
        appContext = context;
        super.listener = listener;
        // Listeners must be registered before sendRequest, because the post is started with the
        // callbacks field.
        registerCallbacks();
        Logger.info(actionName, "begin request data!", appContext);
        return sendRequest();
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        RequestParams body = new RequestParams();
        // Platform is always the fixed string "8", and numeric values are sent as text, so an
        // InfoType of 1 becomes "1".
        body.addParam("Platform", "8");
        body.addParam("OsVersion", DeviceInfo.getOsVersion());
        body.addParam("AppIdentifier", appContext.getPackageName());
        body.addParam("AppVersion", String.valueOf(DeviceInfo.getAppVersionCode(appContext)));
        body.addParam("InfoType", String.valueOf(infoType));
        body.addParam("InfoId", infoId);
        return body;
    }

    private byte[] buildRequestBody() {
        RequestPacket rp = new RequestPacket((byte) 0,
                serviceId, appContext);
        HashMap params = buildParams();
        return rp.packParams(params);
    }

    private void registerCallbacks() {
        callbacks = new DownloadHandler();
        callbacks.addListener(new FriendsTimeoutHandler(this));
        callbacks.addListener(new ResPageResponseHandler(this));
        callbacks.addListener(new ResPageErrorHandler(this));
    }

    final void handleResponse(int id) {
        // The buffer is fetched before cancelRequest runs, because cancelRequest removes this
        // entry from pendingRequests.
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        this.cancelRequest();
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
            fillPageInfo(responseNum);
            break;
        }
        case 2: {
            Logger.error(actionName, "this error code is " + responseNum, appContext);
            // Code 2 also clears the shared busy flag before the listener hears of it.
            PlatformConfig.busy = false;
            notifyCallback(responseNum, null);
            break;
        }
        default: {
            Logger.error(actionName, "this error code is " + responseNum, appContext);
            notifyCallback(responseNum, null);
        }
        }
    }
    
    /**
     * Only the success path delivers a populated object, with AppInfo, AppUrl and DateTime copied
     * from the response; every other path delivers null.
     */
    private void fillPageInfo(int resultCode) {
        ResPageInfo resPageInfo = new ResPageInfo();
        resPageInfo.setAppInfo(response.getString("AppInfo"));
        resPageInfo.setAppUrl(response.getString("AppUrl"));
        resPageInfo.setDateTime(response.getString("DateTime"));
        notifyCallback(resultCode, resPageInfo);
    }
    
    int requestId;

    /**
     * Maps each request id returned by startPost to the ResponseBuffer that the download writes
     * into.
     */
    private HashMap pendingRequests = new HashMap();

    private ResponseParser response;
    
    private DownloadHandler callbacks;

    private int sendRequest() {
        ResponseBuffer resBuffer = new ResponseBuffer();
        HttpManager.getInstance();
        // The callbacks field must already be set here, or the post starts with no listeners
        // attached.
        requestId = HttpManager.startPost(
                "http://service.platform.example/usercenter/UP.aspx",
                buildRequestBody(), resBuffer, callbacks, appContext);
        pendingRequests.put(requestId, resBuffer);
        return requestId;
    }

    /**
     * Acts on the requestId field, the most recent send, not on the id given to handleResponse;
     * any exception is only printed.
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
