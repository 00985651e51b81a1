/*
 * Fetches the third-party platform list with an empty parameter map under service id 26.
 * handleResponse looks up the stored buffer and reports -3 for empty or invalid data. On code 0 it
 * turns the ThirdPlatformList array into a Vector of NdThirdPartyPlatform, built from
 * PlatformType, PlatformName and CheckSum. Code 2 also clears PlatformConfig.busy, and other codes
 * go to the listener with null.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取制定游戏、用户的第三方平台情况
 */

public class ThirdPartyPlatformListAct extends BaseRequest {

    private final String actionName = "GetThirdPartyPlatformListAct";
    
    private short serviceId = SERVICE_ID;

    public ThirdPartyPlatformListAct() {
    }

    private final static short SERVICE_ID = 26;
    
    private HashMap pendingRequests = new HashMap();

    
    /**
     * @return 请求id
     */
    public int requestPlatformList(Context ctx, NdCallbackListener listener) {
        appContext = ctx;
        super.listener = listener;
        registerCallbacks();
        Logger.info(actionName, "begin request data!", appContext);
        return sendRequest();
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        // Sends no parameters, so the request is identified by the service id alone.
        HashMap map = new HashMap();
        return map;
    }

    private byte[] buildRequestBody() {
        RequestPacket rp = new RequestPacket((byte) 0,
                serviceId, appContext);
        HashMap params = buildParams();

        return rp.packParams(params);
    }

    private void registerCallbacks() {
        callbacks = new DownloadHandler();
        callbacks.addListener(new PlatformListTimeoutHandler(this));
        callbacks.addListener(new PlatformListResponseHandler(this));
        callbacks.addListener(new PlatformListErrorHandler(this));
    }

    private ResponseParser response;
    
    final void handleResponse(int id) {
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        // The buffer is fetched before cancelRequest, which removes this id from pendingRequests.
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
        JSONArray array = response.getArray("ThirdPlatformList");
        Vector<NdThirdPartyPlatform> platvec = new Vector<NdThirdPartyPlatform>();
        // A missing array still yields code 0 with an empty vector, not null.
        if(array != null) {
            JSONObject item = null;
            // The try wraps the whole loop, so one bad item ends parsing there while earlier items
            // are kept; a failure at index 2 of 4 delivers 2 platforms.
            try {
                int len = array.length();
                for(int i=0;i<len;i++) {
                    item = array.getJSONObject(i);
                    // org.json getString throws when a key is absent, which ends the loop through
                    // the catch below.
                    String type = item.getString("PlatformType");
                    String name = item.getString("PlatformName");
                    String checksum = item.getString("CheckSum");
                    NdThirdPartyPlatform platform = new NdThirdPartyPlatform(type, name, checksum);
                    platvec.add(platform);
                }
                
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        notifyCallback(result, platvec);
    }

    int requestId;


    private DownloadHandler callbacks;

    private int sendRequest() {
        ResponseBuffer resBuffer = new ResponseBuffer();
        HttpManager.getInstance();
        requestId = HttpManager.startPost("http://service.platform.example/usercenter/UP.aspx",
                buildRequestBody(), resBuffer, 
                callbacks, appContext);
        // Maps the new id to its buffer so handleResponse can find the downloaded data.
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
