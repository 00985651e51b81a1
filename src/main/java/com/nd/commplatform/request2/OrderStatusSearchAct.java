/*
 * Queries the status of an order by its serial and passes the status to the listener as an int.
 * searchOrderStatus stores the serial, context and listener, builds a DownloadHandler bound to
 * this object, and posts a RequestPacket with command code 108, keeping the reply buffer in
 * pendingRequests under the returned id. handleOrderStatusResponse takes that buffer, drops the
 * entry and parses it. On result code 0 saveOrderStatus sends the OrderStatus value; every other
 * outcome sends a null payload, with -3 for an empty or invalid body.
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

/**
 * @Description: 支付状态查询层，负责支付状态查询相关请求和返回数据处理
 */
public class OrderStatusSearchAct extends BaseRequest {

	private final String tag = "OrderStatusSearchAct";
	private DownloadHandler responseHandler;
	int requestId; // 当前请求的id

	private String orderSerial;

	private short protocolCode;// 协议命令码
	private HashMap pendingRequests;// 请求id与responseBuffer的对应
	private ResponseParser responseData;

	/**
	 * 构造订单状态查询请求
	 */
	public OrderStatusSearchAct() {
		// Command code used by buildOrderStatusData for every request from this instance.
		protocolCode = 108;
		pendingRequests = new HashMap();
	}

	/**
	 * 根据Response处理数据
	 * 
	 * @param requestId
	 */
	final void handleOrderStatusResponse(final int requestId) {
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestId);
		// The buffer is taken from pendingRequests first, because this call removes that entry; it
		// works on the requestId field, not the parameter.
		cancelOrderStatusRequest();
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
				// Only code 0 notifies through saveOrderStatus; the other branches notify here,
				// and code 2 also clears PlatformConfig.busy.
				switch (errorCode) {
				case 0:// 成功获取数据
					Logger.info(tag, "success request data!", appContext);
					this.saveOrderStatus(errorCode);
					break;
				case 2:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					PlatformConfig.busy = false;
					notifyCallback(errorCode, null);
					break;
				default:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					notifyCallback(errorCode, null);
					break;
				}// end switch
			}
		}
	}

	private void saveOrderStatus(final int errorCode) {
		final String orderStatusString = responseData.getValue("OrderStatus");
		// A missing or blank OrderStatus becomes "0" and so status 0, while "3" gives 3; a
		// non-numeric value makes Integer.valueOf throw.
		final int orderStatus = Integer
				.valueOf(orderStatusString == null
						|| orderStatusString.trim().equals(
								"".trim()) ? "0"
						: orderStatusString);
		notifyCallback(errorCode, orderStatus);
	}

	private HashMap buildOrderStatusParams() {
		// 返回请求参数
		Logger.info("TAG", "Set request parameters!", appContext);
		HashMap argMap = new HashMap();
		argMap.put("CooOrderSerial", orderSerial);
		return argMap;
	}

	/**
	 * 初始化handlers
	 */
	private void initOrderStatusHandlers() {
		responseHandler = new DownloadHandler();
		// The listeners for this request are the Recharge listener classes, each constructed with
		// this object.
		responseHandler.setCompleteListener(new RechargeCompleteListener(this));
		responseHandler.setBuildConnectListener(new RechargeConnectListener(this));
		responseHandler.setErrorListener(new RechargeErrorListener(this));
	}

	/**
	 * 构造订单状态查询请求数据
	 * 
	 * @return
	 */
	private byte[] buildOrderStatusData() {
		RequestPacket requestData = new RequestPacket((byte) 2,
				protocolCode, appContext);
		byte[] data = requestData.toBytes(buildOrderStatusParams());
		return data;
	}

	/**
	 * 发送订单状态查询请求
	 * 
	 * @return
	 */
	private int sendOrderStatusRequest() {
		// 构造responseBuffer
		ResponseBuffer responseBuffer = new ResponseBuffer();
		// The returned id is stored in requestId, which the later cancel call uses.
		requestId = HttpManager.getInstance().startPost(
				"http://service.example/usercenter/CommonPay/Pay.aspx", buildOrderStatusData(),
				responseBuffer, responseHandler, appContext);
		pendingRequests.put(requestId, responseBuffer);// 将该次请求的id和responseBuffer放入pendingRequests
		return requestId;
	}

	/**
	 * 根据requestId取消订单状态查询请求
	 */
	private void cancelOrderStatusRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, responseHandler);
			pendingRequests.remove(requestId);// 从未处理Map中移除完成的请求ID
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求查询订单状态
	 * 
	 * @param orderSerial
	 * @param context
	 * @param listener
	 * @return
	 */
	public int searchOrderStatus(final String orderSerial, Context context, NdCallbackListener listener) {
		// orderSerial is set before sending because buildOrderStatusParams reads it while the
		// request body is built.
		this.orderSerial = orderSerial;
		appContext = context;
		this.listener = listener;
		initOrderStatusHandlers();
		Logger.info(tag, "begin request data!", context);
		return sendOrderStatusRequest();
	}
}
