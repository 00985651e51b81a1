/*
 * Sends a pay password to the pay service and turns the reply into a listener callback.
 * checkPayPassword stores the password, context and listener, builds a fresh DownloadHandler whose
 * three listeners are bound to this object, then posts a RequestPacket and records the returned id
 * with its ResponseBuffer in pendingRequests. handleCheckPasswordResponse looks that buffer up by
 * id and drops the pending entry. It reports -3 for an empty or unparseable body and the server
 * result code otherwise; code 0 also copies NeedCheckPayPassword into PlatformConfig.statusCode.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

/**
 * @Description: 支付密码校验层，负责支付密码校验相关和返回数据处理
 */
public class CheckPayPasswordAct extends BaseRequest {

	private final String tag = "CheckPayPasswordAct";
	private DownloadHandler responseHandler;
	int requestId; // 当前请求的id
	private String payPassword;
	private ResponseParser responseData;
	/**
	 * Keys are the int ids returned by startPost, autoboxed to Integer; an entry lives from send
	 * until the response is handled.
	 */
	private HashMap pendingRequests;// 请求id与responseBuffer的对应

	/**
	 * 构造校验支付密码请求
	 */
	public CheckPayPasswordAct() {
		pendingRequests = new HashMap();
	}

	/**
	 * 根据Response处理数据
	 * 
	 * @param requestId
	 */
	final void handleCheckPasswordResponse(final int requestId) {
		// The buffer must be fetched before cancelCheckPasswordRequest removes the entry; the id
		// is expected to be present, since a missing key makes get return null.
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestId);
		// Cancelling uses the requestId field, which holds the most recently started request and
		// not the parameter, so each instance expects one request in flight at a time.
		cancelCheckPasswordRequest();
		if (responseBuffer.getData() == null
				|| responseBuffer.getData().length == 0) {
			notifyCallback(-3, null);
		} else {
			responseData = new ResponseParser(responseBuffer
					.getData());
			if (!responseData.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, null);
			} else {
				final int errorCode = responseData.getResultCode();// 返回的errorCode
				// Every branch ends at the single notifyCallback below, passing the raw code with
				// no data; only code 2 also clears the shared PlatformConfig.busy flag.
				switch (errorCode) {
				case 0:// 成功获取数据
					Logger.info(tag, "success request data!", appContext);
					this.saveNeedCheckPayPassword();
					break;
				case 2:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					PlatformConfig.busy = false;
					break;
				default:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					break;
				}// end switch
				notifyCallback(errorCode, null);
			}
		}
	}

	private HashMap buildCheckPasswordParams() {
		// 返回请求参数
		Logger.info("TAG", "Set request parameters!", appContext);
		ParamMap argMap = new ParamMap();
		argMap.add("PayPassword", payPassword);
		return argMap;
	}

	/**
	 * 初始化handlers
	 */
	private void initCheckPasswordHandlers() {
		responseHandler = new DownloadHandler();
		responseHandler.setCompleteListener(new CheckPayPasswordCompleteListener(this));
		responseHandler.setBuildConnectListener(new CheckPayPasswordConnectListener(this));
		responseHandler.setErrorListener(new CheckPayPasswordErrorListener(this));
	}

	private void saveNeedCheckPayPassword() {
		// Overwrites a shared static, so readers of statusCode see the value from the latest
		// successful reply.
		PlatformConfig.statusCode = responseData.getValue("NeedCheckPayPassword");
	}

	/**
	 * 构造校验支付密码状态请求数据
	 * 
	 * @return
	 */
	private byte[] buildCheckPasswordData() {
		RequestPacket requestData = new RequestPacket((byte) 2,
				(short) 101, appContext);
		byte[] data = requestData.toBytes(buildCheckPasswordParams());
		return data;
	}

	/**
	 * 发送校验支付密码状态请求
	 * 
	 * @return
	 */
	private int sendCheckPasswordRequest() {
		// 构造responseBuffer
		ResponseBuffer responseBuffer = new ResponseBuffer();
		// responseHandler is passed in here, so initCheckPasswordHandlers must run first; the id
		// is also kept in requestId for the later cancel.
		requestId = HttpManager.getInstance().startPost(
				"http://service.example/usercenter/CommonPay/Pay.aspx", buildCheckPasswordData(),
				responseBuffer, responseHandler, appContext);
		pendingRequests.put(requestId, responseBuffer);// 将该次请求的id和responseBuffer放入pendingRequests
		return requestId;
	}

	/**
	 * 根据requestId取消校验支付密码状态请求
	 */
	private void cancelCheckPasswordRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, responseHandler);
			pendingRequests.remove(requestId);// 从未处理Map中移除完成的请求ID
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求校验支付密码状态
	 * 
	 * @param payPassword
	 * @param context
	 * @param listener
	 * @return
	 */
	public int checkPayPassword(
			final String payPassword, Context context, NdCallbackListener listener) {
		// Fields are set before sending because buildCheckPasswordParams reads payPassword while
		// the body is built inside sendCheckPasswordRequest.
		this.payPassword = payPassword;  
		appContext = context;
		this.listener = listener;
		initCheckPasswordHandlers();
		Logger.info(tag, "begin request data!", context);
		return sendCheckPasswordRequest();
	}
}
