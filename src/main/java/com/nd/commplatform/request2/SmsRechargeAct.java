/*
 * Requests an SMS recharge for a fee, sent as the single Fee parameter under service id 206. On
 * server code 0 the listener gets a two-element String array holding Content, then Gateway. Empty
 * or invalid replies give -3 with null, code 2 also clears PlatformConfig.busy, and any other code
 * is passed on with null. requestRecharge sets the inputs, listeners and pending buffer before the
 * post, and handleResponse reads the buffer back by id.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

/**
 * 短信充值
 */

public class SmsRechargeAct extends BaseRequest {
    
    private String fee;
    
    private final String actionName = "SMSRechargeAct";

    public SmsRechargeAct() {
        // serviceId is final and assigned only here, so every instance posts under 206.
        serviceId = SERVICE_ID;
    }

    private final static short SERVICE_ID = 206;
    
    private final short serviceId;


    public int requestRecharge(String fee, Context ctx, NdCallbackListener listener){
        this.fee = fee;
        this.appContext = ctx;
        super.listener = listener;
        // Listeners must be registered before sendRequest, because the post uses the callbacks
        // field.
        registerCallbacks();
        Logger.info(actionName, "begin request data!", appContext);
        return sendRequest();
    }
    
    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        RequestParams body = new RequestParams();
        // The fee string is sent exactly as given.
        body.addParam("Fee", fee);
        return body;
    }
    
    private byte[] buildRequestBody() {
        RequestPacket rp = new RequestPacket((byte) 2,
                serviceId, appContext);
        HashMap params = buildParams();
        return rp.packParams(params);
    }
    
    private void registerCallbacks() {
        callbacks = new DownloadHandler();
        callbacks.addListener(new SearchAgeSexTimeoutHandler(this));
        callbacks.addListener(new FriendsResponseHandler(this));
        callbacks.addListener(new FriendsErrorHandler(this));
    }
    
    final void handleResponse(int id) {
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        // The lookup has to precede cancelRequest, which removes this id from pendingRequests.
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
                deliverResult(responseNum);
                break;
            }
            case 2: {
                Logger.error(actionName, "this error code is " + responseNum, appContext);
                // Code 2 also clears the shared busy flag.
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
    
    private void deliverResult(int resultCode) {
        String gateway = response.getString("Gateway");
        
        String content = response.getString("Content");
        // Content comes first and Gateway second, so data[0] is Content and data[1] is Gateway.
        String data[] = new String[] {
                content, gateway
        };

        notifyCallback(resultCode, data);
    }
    
    int requestId;

    private HashMap pendingRequests = new HashMap();

    private ResponseParser response;
    
    private DownloadHandler callbacks;

    private int sendRequest() {
        ResponseBuffer resBuffer = new ResponseBuffer();
        HttpManager.getInstance();
        requestId = HttpManager.startPost(
                "http://service.platform.example/usercenter/CommonPay/Credit.aspx",
                buildRequestBody(), resBuffer, callbacks, appContext);
        // Registers the buffer under the returned id for later lookup in handleResponse.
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
