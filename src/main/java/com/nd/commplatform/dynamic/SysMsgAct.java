/*
 * Requests the details of one system message by id and passes the caller an NdDetailSysMsgInfo
 * built from the reply. requestSysMsgDetail stores the id, wires a fresh DownloadHandler and posts
 * the encoded request. handleResponse takes the buffer saved under the request id and removes the
 * entry. It then reports -3 for an empty or unparseable body, the parsed detail on code 0, or the
 * server's code with a null result.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdDetailSysMsgInfo;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

/**
 * 系统消息详情
 *
 */
public class SysMsgAct extends BaseRequest{
	
	private final String tag = "ND2SysMsgAct";
	/**
	 * Protocol code for this request, encoded with packet type byte 0.
	 */
	private final short protocolCode = 0x01A6;
	
	private String msgId;
	
	private ResponseParser response;
	private DownloadHandler requestHandler;
	/**
	 * Raw map from request id to its ResponseBuffer; sendRequest adds entries and cancelRequest
	 * removes them.
	 */
	private HashMap pendingRequests = new HashMap();
	/**
	 * Newest request id, package-visible so code in this package can match callbacks against it.
	 */
	int requestId;
	
	public SysMsgAct(){}
	
	/**
	 * Returns the id HttpManager assigned, which also keys the buffer in pendingRequests.
	 */
	public int requestSysMsgDetail(String fMsgId, Context appContext, NdCallbackListener listener) {
		this.msgId = fMsgId;
		this.appContext = appContext;
		this.listener = listener;
        setupListeners();
        Logger.debug(tag, "begin request data!", appContext);
        int requestId = sendRequest();
        return requestId;
    }
	
	final void handleResponse(int requestId) {
        // Must run before cancelRequest, which removes this id's entry.
        ResponseBuffer buffer = (ResponseBuffer)(this.pendingRequests.get(requestId));
        cancelRequest();
        
        // A null or zero-length body is reported as -3 with no result object.
        if (buffer.getData() == null || 0 == buffer.getData().length) {
            notifyCallback(-3, null);
            return;
        }

        response = new ResponseParser(buffer.getData());
        if (!response.isValid()) {
            // 与服务器通信失败！
            Logger.error(tag, "Invalid data!", appContext);
            notifyCallback(-3, null);
            return;
        }
        
        int resultCode = response.getResultCode();
        switch (resultCode) {
        case 0:
            Logger.debug(tag, "success request data!", appContext);
            // parseSysMsgDetail sends the callback itself, so this case does not call
            // notifyCallback again.
            parseSysMsgDetail(resultCode);
            break;
        case 2:
            Logger.error(tag, "this error code is " + resultCode, appContext);
            // Code 2 also clears the shared PlatformConfig.busy flag.
            PlatformConfig.busy = false;
            notifyCallback(resultCode, null);
            break;
        default:           
            Logger.error(tag, "this error code is " + resultCode, appContext);
            notifyCallback(resultCode, null);
            break;
        }
    }
	
	/**
	 * Copies MsgId, Title and Content from the top level of the reply, wrapping title and content
	 * each in their own NdMsgContent, then reports code 0 with that object.
	 */
	private void parseSysMsgDetail(int resultCode) {
		NdDetailSysMsgInfo msgInfo = new NdDetailSysMsgInfo();
		msgInfo.setMsgId(response.getString("MsgId"));
		NdMsgContent msgTitle = new NdMsgContent();
		msgTitle.setContent(response.getString("Title"));
		msgInfo.setMsgTitle(msgTitle);
		NdMsgContent msgContent = new NdMsgContent();
		msgContent.setContent(response.getString("Content"));
		msgInfo.setMsgContent(msgContent);
        notifyCallback(resultCode, msgInfo);
	}
    
    private HashMap buildRequestParams() {
    	Logger.debug("TAG", "Set request parameters!", appContext);
    	RequestParams body = new RequestParams();
        // MsgId is the only parameter this request sends.
        body.addParam("MsgId", msgId);

        return body;
    }   
    
    /**
     * A new DownloadHandler is made on each request, so an older call's listeners stay attached to
     * the old handler.
     */
    private void setupListeners() {
        // 系统消息详情监听器
        requestHandler = new DownloadHandler();
        requestHandler.setCompleteListener(new SysMsgCompleteListener(this));
        requestHandler.setBuildConnectListener(new SysMsgBuildConnectListener(this));
        requestHandler.setErrorListener(new SysMsgErrorHandler(this));
    }
    
    private byte[] buildRequestData() {
        // Encodes the single MsgId parameter with packet type byte 0 and this request's protocol
        // code.
        RequestPacket packet = new RequestPacket((byte) 0, protocolCode, appContext);
        byte[] requestBuf = packet.encode(buildRequestParams());
        return requestBuf;
    }

    private int sendRequest() {
        /**
         *  1、获取请求对象
         *  2、获取返回对象
         *  3、加入表中
         *  4、调用启动方法并返回 requestid 
         */
        ResponseBuffer buffer = new ResponseBuffer();
        // buildRequestData runs before the POST starts, so msgId and appContext must already be
        // set.
        requestId = HttpManager.getInstance().startPost("http://service.example/usercenter/MP.aspx", 
                buildRequestData(), buffer, requestHandler, appContext);
        pendingRequests.put(requestId, buffer);        
        return requestId;
    }
    
    private void cancelRequest() {
        /**
         * 1、解绑定
         * 2、删除列表中数据
         */
        try {
            // Uses the stored requestId field; any exception is printed and swallowed, so
            // handleResponse still processes the buffer it already holds.
            HttpManager.getInstance().bindHandler(this.requestId, requestHandler);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
