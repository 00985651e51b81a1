/*
 * Recharges an account with a value card and passes the server's result code to the listener.
 * rechargeByCard stores the fee and card fields, context and listener, builds a DownloadHandler
 * bound to this object, and posts a RequestPacket with command code 207. The reply buffer is kept
 * in pendingRequests under the returned id. handleRechargeResponse takes that buffer, drops the
 * entry and parses it, sending -3 for an empty or invalid body and the result code otherwise,
 * always with a null payload.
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
 * @Description: 充值层，负责充值相关请求和返回数据处理
 */
public class SZXRechargeAct extends BaseRequest {

	private final String tag = "SZXRechargeAct";
	private DownloadHandler responseHandler;
	int requestId; // 当前请求的id
	private String fee;

	private String cardNo;
	private String cardPassword;
	private String cardId;

	/**
	 * Final and set once in the constructor, so every request from this instance uses the same
	 * command code.
	 */
	private final short protocolCode;// 协议命令码
	private ResponseParser responseData;
	private HashMap pendingRequests;// 请求id与responseBuffer的对应

	/**
	 * 构造加值卡充值请求
	 */
	public SZXRechargeAct() {
		pendingRequests = new HashMap();
		protocolCode = 207;
	}

	/**
	 * 根据Response处理数据
	 * 
	 * @param requestId
	 */
	final void handleRechargeResponse(final int requestId) {
		// Must run before cancelRechargeRequest, which removes this id's entry; an id missing from
		// the map gives a null buffer.
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestId);
		// Uses the requestId field, the most recent request from this instance, not the argument.
		cancelRechargeRequest();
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
				// The switch only logs, and code 2 also clears PlatformConfig.busy; the one
				// notifyCallback after it covers every code.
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

	private HashMap buildRechargeParams() {
		// 返回请求参数
		Logger.info("TAG", "Set request parameters!", appContext);
		ParamMap argMap = new ParamMap();
		argMap.add("Fee", fee);
		argMap.add("CardNo", cardNo);
		// The card password field is sent under the key CardPass.
		argMap.add("CardPass", cardPassword);
		argMap.add("CardId", cardId);
		return argMap;
	}

	/**
	 * 初始化handlers
	 */
	private void initRechargeHandlers() {
		responseHandler = new DownloadHandler();
		responseHandler.setCompleteListener(new SZXRechargeCompleteListener(this));
		responseHandler.setBuildConnectListener(new SZXRechargeConnectListener(this));
		responseHandler.setErrorListener(new SZXRechargeErrorListener(this));
	}

	/**
	 * 构造充值请求数据
	 * 
	 * @return
	 */
	private byte[] buildRechargeData() {
		RequestPacket requestData = new RequestPacket((byte) 2,
				protocolCode, appContext);
		byte[] data = requestData.toBytes(buildRechargeParams());
		return data;
	}

	/**
	 * 发送充值请求
	 * 
	 * @return
	 */
	private int sendRechargeRequest() {
		// 构造responseBuffer
		ResponseBuffer responseBuffer = new ResponseBuffer();
		// responseHandler must already be built, and the returned id is kept in requestId for the
		// later cancel.
		requestId = HttpManager.getInstance().startPost(
				"http://service.example/usercenter/CommonPay/Credit.aspx", buildRechargeData(),
				responseBuffer, responseHandler, appContext);
		pendingRequests.put(requestId, responseBuffer);// 将该次请求的id和responseBuffer放入pendingRequests
		return requestId;
	}

	/**
	 * 根据requestId取消充值请求
	 */
	private void cancelRechargeRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, responseHandler);
			pendingRequests.remove(requestId);// 从未处理Map中移除完成的请求ID
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求加值卡充值
	 * 
	 * @param fee
	 * @param cardNo
	 * @param cardPassword
	 * @param cardId
	 * @param context
	 * @param listener
	 * @return
	 */
	public int rechargeByCard(final String fee, final String cardNo,
			final String cardPassword, final String cardId, Context context,
			NdCallbackListener listener) {
		// The card fields must be set before sending, because buildRechargeParams reads them when
		// the request body is built.
		this.fee = fee;
		this.cardNo = cardNo;
		this.cardPassword = cardPassword;
		this.cardId = cardId;
		appContext = context;
		this.listener = listener;
		initRechargeHandlers();
		Logger.info(tag, "begin request data!", context);
		return sendRechargeRequest();
	}
}
