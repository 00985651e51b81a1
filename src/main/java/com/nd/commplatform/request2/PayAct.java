/*
 * Pays for a product from the account balance and reports the result code and new balance. pay
 * stores the order and product fields, builds a DownloadHandler bound to this object, and posts a
 * RequestPacket to the URL from DeviceInfo.getServiceUrl(), keeping the reply buffer in
 * pendingRequests under the returned id. handlePayResponse reads the ResultCode value and records
 * a converted code for the order in PlatformConfig.paramMap through saveBalanceCode. It copies any
 * Balance into PlatformConfig.defaultAmount and notifies the listener with the balance as a float.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.ErrorCodeConverter;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

/**
 * @Description: 账户支付，负责账户支付请求流程和返回数据处理
 */
public class PayAct extends BaseRequest {

	private final String tag = "PayAct";
	private DownloadHandler responseHandler;
	int requestId; // 当前请求的id
	private String orderSerial;

	private String productId;
	private String productName;
	private String productPrice;

	private String productOriginalPrice;
	private String productCount;
	private String payDescription;

	private ResponseParser responseData;
	private HashMap pendingRequests;// 请求id与responseBuffer的对应

	/**
	 * 构造账户支付请求
	 */
	public PayAct() {
		pendingRequests = new HashMap();
	}

	/**
	 * 根据Response处理数据
	 * 
	 * @param requestId
	 */
	final void handlePayResponse(final int requestId) {
		// The buffer must be read before cancelPayRequest removes its entry; the id is expected to
		// be present in the map.
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestId);
		cancelPayRequest();
		if (responseBuffer.getData() == null
				|| responseBuffer.getData().length == 0) {
			// Failure codes are saved against the order serial before the listener is notified, so
			// paramMap is updated first.
			saveBalanceCode(-3);
			notifyCallback(-3, null);
		} else {
			responseData = new ResponseParser(responseBuffer
					.getData());
			if (!responseData.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				saveBalanceCode(-3);
				notifyCallback(-3, null);
			} else {
				// The code is read as the raw ResultCode string, not through getResultCode; a
				// missing or blank value means neither saveBalanceCode nor the listener is called.
				final String errorCodeString = responseData.getValue("ResultCode");// 返回的errorCode
				if (errorCodeString == null
						|| errorCodeString.trim().equals(
								"".trim())) {
					//do nothing
				} else {
					// A non-numeric ResultCode makes Integer.valueOf throw NumberFormatException.
					final int errorCode = Integer.valueOf(errorCodeString);
					switch (errorCode) {
					case 0:// 成功获取数据
						Logger.info(tag, "success request data!", appContext);
						break;
					case 2:
						Logger.error(tag, "this error code is " + errorCode,
								appContext);
						PlatformConfig.busy = false;
						break;
					default:
						Logger.error(tag, "this error code is " + errorCode,
								appContext);
						break;
					}// end switch
					// Records the code for this order whatever branch the switch took.
					saveBalanceCode(errorCode);
					final String balance = responseData.getValue("Balance");
					// With a Balance, e.g. "12.5", the string is stored unchanged and the listener
					// gets 12.5f; if the string is not a float, the exception is swallowed and no
					// callback is made.
					if (balance != null) {
						PlatformConfig.defaultAmount = balance;
						try {
							float amount = Float.parseFloat(balance);
							notifyCallback(errorCode, amount);
						} catch (Exception e) {
						}
					} else {
						notifyCallback(errorCode, null);
					}
				}
			}
		}
	}

	/**
	 * Creates the shared map on first use and stores the converted code as a string keyed by
	 * orderSerial, so a later payment with the same serial overwrites the earlier entry.
	 */
	final void saveBalanceCode(final int code) {
		if (PlatformConfig.paramMap == null) {
			PlatformConfig.paramMap = new HashMap();
		}
		PlatformConfig.paramMap.put(orderSerial, String.valueOf(ErrorCodeConverter.convert(code)));
	}

	private HashMap buildPayParams() {
		// 返回请求参数
		Logger.info("TAG", "Set request parameters!", appContext);

		// The key for the original price is spelled ProductOrginalPrice here, and the request body
		// uses that spelling.
		ParamMap argMap = new ParamMap();
		argMap.add("CooOrderSerial", orderSerial);
		argMap.add("ProductId", productId);
		argMap.add("ProductName", productName);
		argMap.add("ProductPrice", productPrice);
		argMap.add("ProductOrginalPrice", productOriginalPrice);
		argMap.add("ProductCount", productCount);
		argMap.add("PayDescription", payDescription);
		return argMap;
	}

	/**
	 * 初始化handlers
	 */
	private void initPayHandlers() {
		responseHandler = new DownloadHandler();
		responseHandler.setCompleteListener(new PayActCompleteListener(this));
		responseHandler.setBuildConnectListener(new PayActConnectListener(this));
		responseHandler.setErrorListener(new PayActErrorListener(this));
	}

	/**
	 * 构造支付请求数据
	 * 
	 * @return
	 */
	private byte[] buildPayData() {
		RequestPacket requestData = new RequestPacket((byte) 2,
				(short) 104, appContext);
		byte[] data = requestData.toBytes(buildPayParams());
		return data;
	}

	/**
	 * 发送支付请求
	 * 
	 * @return
	 */
	private int sendPayRequest() {
		// 构造responseBuffer
		ResponseBuffer responseBuffer = new ResponseBuffer();
		// Unlike the other requests, the target URL comes from DeviceInfo.getServiceUrl() at send
		// time.
		requestId = HttpManager.getInstance().startPost(
				DeviceInfo.getServiceUrl(), buildPayData(), responseBuffer,
				responseHandler, appContext);
		pendingRequests.put(requestId, responseBuffer);// 将该次请求的id和responseBuffer放入pendingRequests
		return requestId;
	}

	/**
	 * 根据requestId取消支付请求
	 */
	private void cancelPayRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, responseHandler);
			pendingRequests.remove(requestId);// 从未处理Map中移除完成的请求ID
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求账户支付
	 * 
	 * @param orderSerial
	 * @param productId
	 * @param productName
	 * @param productPrice
	 * @param productOriginalPrice
	 * @param productCount
	 * @param payDescription
	 * @param context
	 * @param listener
	 * @return
	 */
	public int pay(final String orderSerial, final String productId,
			final String productName, final String productPrice,
			final String productOriginalPrice, final String productCount,
			final String payDescription, Context context,
			NdCallbackListener listener) {
		// Every field is set before sending because buildPayParams and saveBalanceCode read them
		// from the instance.
		this.orderSerial = orderSerial;
		this.productId = productId;
		this.productName = productName;
		this.productPrice = productPrice;
		this.productOriginalPrice = productOriginalPrice;
		this.productCount = productCount;
		this.payDescription = payDescription;
		appContext = context;
		this.listener = listener;
		initPayHandlers();
		Logger.info(tag, "begin request data!", context);
		return sendPayRequest();
	}
}
