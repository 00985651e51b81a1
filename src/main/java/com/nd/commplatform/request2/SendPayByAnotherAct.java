/*
 * Sends a pay-by-another request. The NdPayForAnotherRequest is serialized to JSON, encoded as
 * UTF-8 and packed as raw bytes under service id 106, then posted with the registered listeners.
 * handleResponse fetches the stored buffer and reports -3 for empty or invalid data. On code 0 it
 * wraps the whole response body in an NdPayByAnotherRequestResultInfo for the listener. Code 2
 * also clears PlatformConfig.busy, and any other code is passed on with no payload.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdPayByAnotherRequestResultInfo;
import com.nd.commplatform.entry.NdPayForAnotherRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 发送代付请求
 */

public class SendPayByAnotherAct extends BaseRequest {

    private NdPayForAnotherRequest payRequest;

    private final String actionName = "SendPayByAnotherAct";
    
    private short serviceId = SERVICE_ID;

    public SendPayByAnotherAct() {
    }

    private final static short SERVICE_ID = 106;
    
    private HashMap pendingRequests = new HashMap();

    
    /**
     * Returns the request id from startPost; the result arrives later through the listener.
     */
    public int requestPayByAnother(NdPayForAnotherRequest payRequest, Context ctx, NdCallbackListener listener) {
        this.payRequest = payRequest;
        appContext = ctx;
        super.listener = listener;
        registerCallbacks();
        Logger.info(actionName, "begin request data!", appContext);
        return sendRequest();
    }

    private byte[] buildRequestBody() {
        RequestPacket rp = new RequestPacket((byte) 2,
                serviceId, appContext);
        byte postData[] = null;
        try {
            // A JSON or encoding failure is only printed and leaves postData null.
            postData = this.payRequest.toJSONObject().toString().getBytes("utf-8");
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Falls back to a single zero byte, so packBytes always receives a non-null array.
        if(postData == null) postData = new byte[1];
        return rp.packBytes(postData);
    }

    private void registerCallbacks() {
        callbacks = new DownloadHandler();
        callbacks.addListener(new PayByAnotherTimeoutHandler(this));
        callbacks.addListener(new PayByAnotherResponseHandler(this));
        callbacks.addListener(new PayByAnotherErrorHandler(this));
    }

    private ResponseParser response;
    
    final void handleResponse(int id) {
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        // The buffer is read before cancelRequest, which removes this id from pendingRequests.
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
    
    private void deliverResult(int result){
        // If the body fails to parse, the listener still gets code 0, but with a null result.
        NdPayByAnotherRequestResultInfo requestResultInfo = null;
        try {
            requestResultInfo = new NdPayByAnotherRequestResultInfo(response.getBody());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        notifyCallback(result, requestResultInfo);
    }

    int requestId;

    private DownloadHandler callbacks;

    private int sendRequest() {
        ResponseBuffer resBuffer = new ResponseBuffer();
        HttpManager.getInstance();
        requestId = HttpManager.startPost("http://service.platform.example/usercenter/CommonPay/Pay.aspx",
                buildRequestBody(), resBuffer, 
                callbacks, appContext);
        // Maps the new id to its buffer so handleResponse can retrieve the downloaded bytes.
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
