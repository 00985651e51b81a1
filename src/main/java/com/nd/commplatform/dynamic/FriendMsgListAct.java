/*
 * Fetches one page of messages exchanged with a given friend and hands the caller an NdPageList
 * built from the reply. requestFriendMsgList saves the friend id and pagination, wires a fresh
 * DownloadHandler and posts the encoded request. handleResponse looks up the buffer saved under
 * the request id, drops the entry, and either parses MsgList on code 0 or reports the code with an
 * empty page list. Every reply path delivers a page list carrying the caller's pagination, so no
 * result passed to notifyCallback here is null.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdTinyMsgInfo;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友消息列表
 *
 */
public class FriendMsgListAct extends BaseRequest{

	private final String tag = "ND2FriendMsgListAct";
	/**
	 * Protocol code for this request, encoded with packet type byte 0.
	 */
	private final short protocolCode = 0x019D;
	
	private String friendUin;
	/**
	 * Caller-supplied paging: its index and size are sent as PageNo and PageSize, and the same
	 * object is attached to every page list this class returns.
	 */
	private NdPagination pagination;
	
	private ResponseParser response;
	private DownloadHandler requestHandler;
	/**
	 * Raw map from request id to the ResponseBuffer filled by HttpManager; filled in sendRequest,
	 * emptied in cancelRequest.
	 */
	private HashMap pendingRequests = new HashMap();
	/**
	 * Newest request id, package-visible so code in this package can match callbacks against it.
	 */
	int requestId;
	
	public FriendMsgListAct(){}
	
	/**
	 * Returns the id HttpManager assigned; the same id keys this request's buffer in
	 * pendingRequests.
	 */
	public int requestFriendMsgList(String fFriendUin, NdPagination fPagination, 
			Context appContext, NdCallbackListener listener) {
		this.friendUin = fFriendUin;
		this.pagination = fPagination;
		this.appContext = appContext;
		this.listener = listener;
        setupListeners();
        Logger.debug(tag, "begin request data!", appContext);
        int requestId = sendRequest();
        return requestId;
    }
	
	final void handleResponse(int requestId) {
        // Read the buffer before cancelRequest, which removes its entry from pendingRequests.
        ResponseBuffer buffer = (ResponseBuffer)(this.pendingRequests.get(requestId));
        cancelRequest();
        
        // An empty body yields -3 together with an empty page list rather than null.
        if (buffer.getData() == null || 0 == buffer.getData().length) {
            NdPageList pageList = createPageList();
        	notifyCallback(-3, pageList);
            return;
        }

        response = new ResponseParser(buffer.getData());
        if (!response.isValid()) {
            // 与服务器通信失败！
            Logger.error(tag, "Invalid data!", appContext);
            NdPageList pageList = createPageList();
        	notifyCallback(-3, pageList);
            return;
        }
        
        int resultCode = response.getResultCode();
        switch (resultCode) {
        case 0:
            Logger.debug(tag, "success request data!", appContext);
            // parseMsgList sends the callback itself, so this case does not call notifyCallback
            // again.
            parseMsgList(resultCode);
            break;
        case 2:
            Logger.error(tag, "this error code is " + resultCode, appContext);
            // Code 2 also clears the shared PlatformConfig.busy flag.
            PlatformConfig.busy = false;
            NdPageList pageList = createPageList();
            notifyCallback(resultCode, pageList);
            break;
        default:           
            Logger.error(tag, "this error code is " + resultCode, appContext);
            NdPageList pageList1 = createPageList();
            notifyCallback(resultCode, pageList1);
            break;
        }
    }
	
	/**
	 * Each MsgList element needs MsgId, Uin, Content and SendTime; if any is missing, getString
	 * throws before the add, so that element is skipped while the others are kept. For example,
	 * three elements where the second lacks SendTime give a list of two.
	 */
	private void parseMsgList(int resultCode) {
		List msgList = new ArrayList();
	    JSONArray jList = response.getArray("MsgList");
        // A missing MsgList leaves the list empty, and the reply is still reported as code 0.
        if (null != jList) {    
            int msgCount = jList.length();
            if (msgCount > 0) {
                for (int i = 0; i < msgCount; i++) {
                    try {
                        JSONObject jObject = jList.getJSONObject(i);
                        
                        NdTinyMsgInfo msgInfo = new NdTinyMsgInfo();
                        msgInfo.setMsgId(jObject.getString("MsgId"));
                        msgInfo.setUin(jObject.getString("Uin"));
                        NdMsgContent msgContent = new NdMsgContent();
                        msgContent.setContent(jObject.getString("Content"));
                        msgInfo.setMsgContent(msgContent);
                        msgInfo.setSendTime(jObject.getString("SendTime"));
                        msgList.add(msgInfo);
                        
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        
        // A missing or blank TotalCount is treated as 0; any other value goes to Integer.parseInt.
        String TotalCount = response.getString("TotalCount");
    	if (TotalCount == null || TotalCount.trim().equals("")) {
    		TotalCount = "0";
    	}
        
		// The page list keeps the caller's pagination, so the caller sees the page it asked for
		// next to the server's total.
		NdPageList pageList = createPageList();
		pageList.setList(msgList);
		pageList.setTotalCount(Integer.parseInt(TotalCount));
		notifyCallback(resultCode, pageList);
	}
    
    /**
     * Only the friend id and the paging are sent; pagination must be non-null, since its getters
     * are called here.
     */
    private HashMap buildRequestParams() {
    	Logger.debug("TAG", "Set request parameters!", appContext);
    	RequestParams body = new RequestParams();
    	
    	body.addParam("FriendUin", friendUin);
        body.addParam("PageNo", String.valueOf(pagination.getPageIndex()));
        body.addParam("PageSize", String.valueOf(pagination.getPageSize()));

        return body;
    }
    
    /**
     * Shared by every reply path so that error results also carry the pagination; the list and
     * total are left unset here.
     */
    final NdPageList createPageList() {
    	NdPageList pageList = new NdPageList();
		pageList.setPagination(pagination);
		return pageList;
    }
    
    /**
     * A new DownloadHandler is made on each request, so an older call's listeners stay attached to
     * the old handler.
     */
    private void setupListeners() {
        // 好友消息列表监听器
        requestHandler = new DownloadHandler();
        requestHandler.setCompleteListener(new FriendMsgListCompleteListener(this));
        requestHandler.setBuildConnectListener(new FriendMsgListBuildConnectListener(this));
        requestHandler.setErrorListener(new FriendMsgListErrorListener(this));
    }   
    
    private byte[] buildRequestData() {
        // Encodes the parameter map with packet type byte 0 and this request's protocol code.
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
        // buildRequestData runs before the POST starts, so friendUin, pagination and appContext
        // must already be set.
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
