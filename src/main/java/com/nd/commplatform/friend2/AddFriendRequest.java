/*
 * Sends one add-friend request for a user id, with an optional note, and reports the outcome
 * through the listener inherited from BaseRequest. requestAddFriend stores the inputs and builds a
 * fresh DownloadHandler whose three listeners are given this instance. It then encodes FriendUin
 * and Note into a command packet, posts it, and keeps the response buffer in pendingRequests under
 * the returned id. handleResponse later looks up that buffer, drops the entry and turns the body
 * into one callback: -3 with null for an empty or unparseable body, the server code for non-zero
 * results, or an NdRequestAddFriendResult on success.
 */
package com.nd.commplatform.friend2;

import android.content.Context;

import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;
import com.nd.commplatform.Logger;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.update.AccountManager;
import com.nd.commplatform.entry.NdRequestAddFriendResult;

import java.util.HashMap;

/**
 * 请求添加好友
 */
public class AddFriendRequest extends BaseRequest {

    /**
     * Set by requestAddFriend. It is sent as FriendUin and read again when the reply arrives, both
     * for the result object and for AccountManager.
     */
    private String friendUin;
    private String note;

    private final String logTag = "ND2ReqAddFriendAct";
    private final short command = 0x131;
    /**
     * Id returned by the latest startPost. cancelRequest removes by this field, not by the id
     * handed to handleResponse.
     */
    int requestId;

    private DownloadHandler callbackChain;
    private ResponseParser responseReader;
    /**
     * Maps a request id to the ResponseBuffer that is passed to HttpManager for that request.
     * sendRequest adds entries and cancelRequest removes them.
     */
    private HashMap pendingRequests = new HashMap();

    // 处理服务器返回的数据
    final void handleResponse(int id) {
        // id must be one stored by sendRequest. An unknown id gives null here, and the getData
        // call below then throws NullPointerException.
        ResponseBuffer buffer = (ResponseBuffer) pendingRequests.get(id);
        // The buffer is already held in a local, so the map entry can go before parsing starts.
        cancelRequest();
        // A body that is null or zero bytes long is reported as -3 with no result object.
        if (null == buffer.getData() || 0 == buffer.getData().length) {
            notifyCallback(-3, null);
        } else {
            responseReader = new ResponseParser(buffer.getData());
            if (false == responseReader.isValid()) {
                Logger.error(logTag, "Invalid data!", appContext);
                notifyCallback(-3, null);
            } else {
                int errorCode = responseReader.getResultCode();
                // Only code 0 goes on to read RequestResult. Code 2 first clears the shared
                // PlatformConfig.busy flag and then reports. Any other code reaches the listener
                // unchanged, with null.
                switch (errorCode) {
                    case 0:
                        Logger.info(logTag, "success request data!",
                                appContext);
                        parseResult(errorCode);
                        break;
                    case 2:
                        Logger.error(logTag, "this error code is "
                                        + errorCode, appContext);
                        PlatformConfig.busy = false;
                        notifyCallback(errorCode, null);
                        break;
                    default:
                        Logger.error(logTag, "this error code is "
                                        + errorCode, appContext);
                        notifyCallback(errorCode, null);
                    
                }
            }
        }
    }

    /**
     * A missing or blank RequestResult becomes -3 with null. Non-numeric text makes
     * Integer.valueOf throw NumberFormatException, which nothing here catches.
     */
    private void parseResult(int errorCode) {
        String textResult = responseReader.getValue("RequestResult");
        if (null != textResult
                && !textResult.trim().equals("".trim())) {
            int result = Integer.valueOf(textResult);
            // Only a result of 1 tells AccountManager that friendUin was added. Other numbers are
            // still delivered: result 0, for example, yields an object with result code 0 and no
            // AccountManager call.
            if (1 == result) {
                AccountManager.getInstance().onFriendAdded(appContext, friendUin);
            }
            NdRequestAddFriendResult requestAddFriendResult = new NdRequestAddFriendResult();
            requestAddFriendResult.setUin(this.friendUin);
            requestAddFriendResult.setResultCode(result);
            // errorCode is the server code, which is 0 on this path. The parsed result travels
            // inside the object.
            notifyCallback(errorCode, requestAddFriendResult);
        } else {
            notifyCallback(-3, null);
        }
    }

    private HashMap buildParams() {
        Logger.info("TAG", "Set request parameters!", appContext);
        HashMap params = new HashMap();
        // Both values are put in as given, so a null note becomes a null map value.
        params.put("FriendUin", friendUin);
        params.put("Note", note);
        return params;
    }

    private void initCallbacks() {
        // A new handler is built on every call, so each request gets listeners tied to this
        // instance.
        callbackChain = new DownloadHandler();
        callbackChain.setCompleteListener(new ThirdCompleteListener(this));
        callbackChain.setBuildConnectListener(new ThirdConnectListener(this));
        callbackChain.setErrorListener(new ThirdErrorListener(this));
    }

    private byte[] buildPacket() {
        RequestPacket mNdCommPlatformProtocol = new RequestPacket(
                (byte) 1, command, appContext);
        // The parameter map is encoded under command 0x131 into the POST body.
        return mNdCommPlatformProtocol.encode(buildParams());
    }

    private int sendRequest() {
        ResponseBuffer responseBuffer = new ResponseBuffer();
        HttpManager.getInstance();
        requestId = HttpManager.startPost("http://service.platform.example/usercenter/FP.aspx",
                buildPacket(), responseBuffer, callbackChain, appContext);
        // The buffer is registered after startPost returns, keyed by that call's id.
        pendingRequests.put(requestId, responseBuffer);
        return requestId;
    }

    private void cancelRequest() {
        // Any exception from HttpManager or the map is printed and swallowed, so handleResponse
        // still goes on to report.
        try {
            HttpManager.getInstance();
            HttpManager.bindHandler(requestId, callbackChain);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求添加好友
     */
    public int requestAddFriend(String friendUin, String note, Context context,
            NdCallbackListener listener) {
        // These fields are overwritten on each call, and the reply handling reads friendUin back
        // from here.
        this.friendUin = friendUin;
        this.note = note;
        appContext = context;
        this.listener = listener;
        initCallbacks();
        Logger.info(logTag, "begin request data!", appContext);
        // Returns the HttpManager request id, which is also the key in pendingRequests.
        return sendRequest();
    }


}
