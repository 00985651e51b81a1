/*
 * Sends a feedback type and text to the server as an encoded POST and reports only a result code,
 * with a null result object, back to the caller. requestFeedback stores its inputs, wires a fresh
 * DownloadHandler to three listener objects and starts the POST. handleResponse, given a request
 * id, takes the buffer saved under that id and drops the entry. It then reports -3 for an empty or
 * unparseable body, or passes on the server's own result code.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;
import android.content.pm.PackageManager;

import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

//意见反馈
public class FeedbackAct extends BaseRequest{
	
	private final String tag = "Nd2FeedBackToServProAct";
	/**
	 * Protocol code for this request; it is encoded with packet type byte 1, while the message and
	 * rank list requests shown use type byte 0.
	 */
	private final short protocolCode = 0x01CE;
	
	private int type;
	private String content;
	
	private ResponseParser response;
	private DownloadHandler requestHandler;
	/**
	 * Raw map from each id returned by HttpManager to the ResponseBuffer that receives that
	 * request's body; sendRequest adds entries and cancelRequest removes them.
	 */
	private HashMap pendingRequests = new HashMap();
	/**
	 * Id of the newest request, written by sendRequest; package-visible so code in this package
	 * can match callbacks against it.
	 */
	int requestId;
	
	public FeedbackAct(){}
	
	/**
	 * Returns the id HttpManager assigned, which is also the key used later by handleResponse; a
	 * second call replaces both the handler and the stored requestId.
	 */
	public int requestFeedback(int fType, String fContent, Context appContext, NdCallbackListener listener) {
		this.type = fType;
		this.content = fContent;
		this.appContext = appContext;
		this.listener = listener;
        setupListeners();
        Logger.debug(tag, "begin request data!", appContext);
        int requestId = sendRequest();
        return requestId;
    }
	
	final void handleResponse(int requestId) {
        // The buffer must be read before cancelRequest, because cancelRequest removes this id's
        // entry from pendingRequests.
        ResponseBuffer buffer = (ResponseBuffer)(this.pendingRequests.get(requestId));
        cancelRequest();
        
        // A null or zero-length body is reported as -3, the same code used below for a response
        // the parser rejects.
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
        // Only code 0 is logged as success, but every code, error or not, still reaches
        // notifyCallback after the switch.
        switch (resultCode) {
        case 0:
            Logger.debug(tag, "success request data!", appContext);
            break;
        case 2:
            Logger.error(tag, "this error code is " + resultCode, appContext);
            // Code 2 also clears the shared PlatformConfig.busy flag before the code is reported.
            PlatformConfig.busy = false;
            break;
        default:           
            Logger.error(tag, "this error code is " + resultCode, appContext);
            break;
        }
        notifyCallback(resultCode, null);
    }
	
	/**
	 * Type and Content come from requestFeedback, and the other parameters describe the device and
	 * the calling app; RequestParams is returned as a HashMap, so it must be one.
	 */
	private HashMap buildRequestParams() {
    	Logger.debug("TAG", "Set request parameters!", appContext);
    	RequestParams body = new RequestParams();
    	
    	body.addParam("Type", String.valueOf(type));
    	body.addParam("Content", content);
    	
    	// Platform is always sent as the fixed value 8.
    	body.addParam("Platform", "8");
    	body.addParam("PhoneType", DeviceInfo.getPhoneType());
        body.addParam("PlatformVersion", String.valueOf( DeviceInfo.getPlatformVersion()) );
        body.addParam("OsVersion", DeviceInfo.getOsVersion());
        body.addParam("AppIdentifier", appContext.getPackageName());
        // If the package manager cannot find this app's own package, the stack trace is printed
        // and AppVersion is sent as 0.
        int version = 0;
    	try {
			version = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        body.addParam("AppVersion", String.valueOf(version));

        return body;
    }   
    
    /**
     * A new DownloadHandler is made on each request, so listeners from an earlier call stay
     * attached to the old handler.
     */
    private void setupListeners() {
        // 意见反馈
        requestHandler = new DownloadHandler();
        requestHandler.setCompleteListener(new FeedbackCompleteListener(this));
        requestHandler.setBuildConnectListener(new FeedbackBuildConnectListener(this));
        requestHandler.setErrorListener(new FeedbackErrorListener(this));
    }   
    
    private byte[] buildRequestData() {
        RequestPacket packet = new RequestPacket((byte) 1, protocolCode, appContext);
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
        // buildRequestData runs before the POST starts, so type, content and appContext must
        // already be set by requestFeedback.
        requestId = HttpManager.getInstance().startPost("http://service.example/usercenter/MP.aspx", 
                buildRequestData(), buffer, requestHandler, appContext);
        // Stored under the autoboxed id, the same key handleResponse looks up.
        pendingRequests.put(requestId, buffer);        
        return requestId;
    }
    
    private void cancelRequest() {
        /**
         * 1、解绑定
         * 2、删除列表中数据
         */
        try {
            // Uses the stored requestId field rather than an argument; any exception is printed
            // and swallowed, so handleResponse goes on to process the buffer it already holds.
            HttpManager.getInstance().bindHandler(this.requestId, requestHandler);
            pendingRequests.remove(requestId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
