/*
 * Asks the platform service, via protocol 313, to set a friend's remark, and on success writes the
 * same remark into AccountManager. requestSetRemark stores friendUin, remark, context and
 * listener, then sendRequest posts FriendUin and Remark and files the response buffer in
 * pendingRequests. handleResult reads that buffer, calls cancelRequest, and reports the result
 * code to the listener. Every branch passes null as the data.
 */
package com.nd.commplatform.friend2;

import android.content.Context;

import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.update.AccountManager;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.request2.BaseRequest;

import java.util.HashMap;

public class FriendRemarkAct extends BaseRequest {

	private String remark;
	private ResponseParser response;
	private DownloadHandler listenerSet;
	private HashMap pendingRequests = new HashMap();
	private final String tag = "SetFriendRemarkAct";
	private final short protocolId = 313;
	int requestId;
	private String friendUin;

	/**
	 * Package-private and final; takes the id under which sendRequest stored the buffer. An empty
	 * body or invalid data reports -3; otherwise the server's result code is passed on.
	 */
	@SuppressWarnings("unchecked")
	final void handleResult(int requestId) {
		ResponseBuffer responseData = (ResponseBuffer) pendingRequests
				.get(requestId);
		cancelRequest();
		if (responseData.getData() != null && responseData.getData().length != 0) {
			response = new ResponseParser(responseData.getData());

			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, null);
				return;
			}

			int pendingCode = response.getResultCode();
			switch (pendingCode) {
				case 0:
					Logger.debug(tag, "success request data!", appContext);
					// The local remark is updated only on code 0, using the friendUin and remark
					// fields from the latest requestSetRemark call.
					AccountManager.getInstance().updateFriendRemark(friendUin, remark);
					notifyCallback(pendingCode, null);
					return;
				case 2:
					Logger.error(tag, ("this error code is " + pendingCode),
							appContext);
					// Code 2 clears the global PlatformConfig.busy flag before the listener is
					// told.
					PlatformConfig.busy = false;
					notifyCallback(pendingCode, null);
					return;
				default:
					Logger.error(tag, ("this error code is " + pendingCode),
							appContext);
					notifyCallback(pendingCode, null);
					return;
			}
		} else {
			notifyCallback(-3, null);
		}
	}

	/**
	 * 设置参数
	 * */
	private HashMap buildParams() {
		Logger.debug("TAG", "Set request parameters!", appContext);
		RequestParams requestParams = new RequestParams();
		// Both values are sent exactly as passed to requestSetRemark.
		requestParams.addParam("FriendUin", friendUin);
		requestParams.addParam("Remark", remark);
		return requestParams;
	}

	/**
	 * 初始化监听器
	 * */
	private void initListeners() {
		listenerSet = new DownloadHandler();
		listenerSet.setCompleteListener(new CompleteListenerJ(this));
		listenerSet.setBuildConnectListener(new ConnectListenerJ(this));
		listenerSet.setErrorListener(new ErrorListenerJ(this));
	}

	/**
	 * 创建请求包
	 * */
	private byte[] buildPacket() {
		RequestPacket requestPacket = new RequestPacket((byte) 0, protocolId,
				appContext);
		return requestPacket.encode(buildParams());
	}

	/**
	 * 发送请求
	 * */
	@SuppressWarnings("unchecked")
	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();
		// startPost's return value becomes requestId and keys the buffer that handleResult later
		// reads.
		requestId = HttpManager.getInstance().startPost(
				"http://service.platform.example/usercenter/FP.aspx", buildPacket(), responseBuffer,
				listenerSet, appContext);
		pendingRequests.put(requestId, responseBuffer);
		return requestId;
	}

	/**
	 * 取消当前请求
	 * */
	private void cancelRequest() {
		try {
			// Passes the field requestId and listenerSet to bindHandler, then removes the buffer;
			// exceptions are printed and swallowed.
			HttpManager.getInstance()
					.bindHandler(requestId, listenerSet);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置备注名
	 * @param friendUin 好友uin
	 * @param remark 修改备注
	 * @param context android
	 * @param listener 回调接口实现
	 * */
	public int requestSetRemark(String friendUin, String remark,
			Context context, NdCallbackListener listener) {
		// 初始化参数
		this.friendUin = friendUin;
		// The remark is kept in a field because handleResult needs it after the reply arrives to
		// update AccountManager.
		this.remark = remark;
		this.appContext = context;
		this.listener = listener;

		initListeners();
		Logger.debug(tag, "begin request data!", context);
		return sendRequest();
	}

}
