/*
 * Asks the user-center service to delete the account with a given user name and reports the
 * server's result code to the listener. deleteAccount stores the name, context and listener,
 * builds a DownloadHandler bound to this object, and posts a RequestPacket using command code 18
 * from the constructor. The reply buffer is kept in pendingRequests under the returned id until
 * handleDeleteAccountResponse reads it. That method sends -3 for an empty or invalid body, and
 * otherwise the result code with no data.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.Logger;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class DeleteAccountAct extends BaseRequest {

	private final String tag = "DeleteAccountAct";
	private DownloadHandler responseHandler;
	int requestId; // 当前请求的id
	private short protocolCode;// 协议命令码
	private ResponseParser responseData;
	/**
	 * Entries are added on send and removed in cancelDeleteAccountRequest once the response is
	 * handled.
	 */
	private HashMap pendingRequests;// 请求id与responseBuffer的对应
	private String userName;

	/**
	 * 构造删除账号请求
	 */
	public DeleteAccountAct() {
		protocolCode = 18;
		pendingRequests = new HashMap();
	}

	/**
	 * 根据Response处理数据
	 * 
	 * @param requestId
	 */
	final void handleDeleteAccountResponse(final int requestId) {
		// Fetched before the cancel call below, which removes the entry; a missing id would leave
		// responseBuffer null.
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestId);
		// Acts on the requestId field, the newest request sent by this instance, not on the
		// argument.
		cancelDeleteAccountRequest();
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
				// Each branch only logs; code 2 also clears PlatformConfig.busy, and the one
				// notifyCallback below runs for every code.
				switch (errorCode) {
				case 0:// 成功获取数据
					Logger.info(tag, "success request data!", appContext);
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

	private HashMap buildDeleteAccountParams() {
		// 返回请求参数
		Logger.info("TAG", "Set request parameters!", appContext);
		// The only parameter is UserName, put into a plain HashMap rather than the ParamMap used
		// by the other requests.
		HashMap argMap = new HashMap();
		argMap.put("UserName", userName);
		return argMap;
	}

	/**
	 * 初始化handlers
	 */
	private void initDeleteAccountHandlers() {
		responseHandler = new DownloadHandler();
		responseHandler.setCompleteListener(new DeleteAccountCompleteListener(this));
		responseHandler.setBuildConnectListener(new DeleteAccountConnectListener(this));
		responseHandler.setErrorListener(new DeleteAccountErrorListener(this));
	}

	/**
	 * 构造删除账号请求数据
	 * 
	 * @return
	 */
	private byte[] buildDeleteAccountData() {
		RequestPacket requestData = new RequestPacket((byte) 0,
				protocolCode, appContext);
		byte[] data = requestData.toBytes(buildDeleteAccountParams());
		return data;
	}

	/**
	 * 发送删除账号请求
	 * 
	 * @return
	 */
	private int sendDeleteAccountRequest() {
		// 构造responseBuffer
		ResponseBuffer responseBuffer = new ResponseBuffer();
		// The DownloadHandler passed here must already exist, so initDeleteAccountHandlers has to
		// run before this call.
		requestId = HttpManager.getInstance().startPost(
				"http://service.example/usercenter/UP.aspx", buildDeleteAccountData(),
				responseBuffer, responseHandler, appContext);
		pendingRequests.put(requestId, responseBuffer);// 将该次请求的id和responseBuffer放入pendingRequests
		return requestId;
	}

	/**
	 * 根据requestId取消删除账号请求
	 */
	private void cancelDeleteAccountRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, responseHandler);
			pendingRequests.remove(requestId);// 从未处理Map中移除完成的请求ID
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求删除账号
	 * 
	 * @param userName
	 * @param context
	 * @param listener
	 * @return
	 */
	public int deleteAccount(final String userName, Context context,
			NdCallbackListener listener) {
		// userName must be stored before sending, since buildDeleteAccountParams reads the field
		// when the body is built.
		this.userName = userName;
		appContext = context;
		this.listener = listener;
		initDeleteAccountHandlers();
		Logger.info(tag, "begin request data!", context);
		return sendDeleteAccountRequest();
	}
}
