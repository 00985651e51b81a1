/*
 * Fetches one page of consumption records for an app and hands the listener an NdPageList.
 * queryConsumRecords stores appId, pageNo and pageSize, builds a DownloadHandler with listeners
 * bound to this object, and posts a RequestPacket whose id and ResponseBuffer go into
 * pendingRequests. handleConsumRecordsResponse takes the buffer for a finished id, drops the
 * pending entry and parses it. On result code 0, fillConsumRecords builds the total count and
 * record list. Every other outcome sends an empty page list that still carries the requested
 * pagination, so the listener never gets a null page list.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @Description: 消费记录层，负责消费记录请求和返回数据处理
 */
public class ConsumRecordsAct extends BaseRequest {

	private final String tag = "ConsumRecordsAct";
	private DownloadHandler responseHandler;
	int requestId; // 当前请求的id
	private int appId;
	private int pageNo;
	private int pageSize;
	private ResponseParser responseData;
	/**
	 * Maps each request id from startPost to the ResponseBuffer that collects its reply.
	 */
	private HashMap pendingRequests;

	/**
	 * 构造消费记录请求
	 */
	public ConsumRecordsAct() {
		pendingRequests = new HashMap();
	}

	/**
	 * 根据Response处理数据
	 * 
	 * @param requestId
	 */
	final void handleConsumRecordsResponse(final int requestId) {
		// Read the buffer before the cancel call removes its entry; the id must still be in the
		// map or get returns null.
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestId);
		// Works on the requestId field, the latest request sent, rather than on the parameter.
		cancelConsumRecordsRequest();
		if (responseBuffer.getData() == null
				|| responseBuffer.getData().length == 0) {
			// The error reply is still a page list: pagination holds pageNo and pageSize, but no
			// total count or records are set.
			notifyCallback(-3,
					createPageList());
		} else {
			responseData = new ResponseParser(responseBuffer
					.getData());
			if (!responseData.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3,
						createPageList());
			} else {
				final int errorCode = responseData.getResultCode();// 返回的errorCode
				// Code 0 leaves notification to fillConsumRecords; all other codes notify here,
				// and only code 2 clears PlatformConfig.busy.
				switch (errorCode) {
				case 0:// 成功获取数据
					Logger.info(tag, "success request data!", appContext);
					this.fillConsumRecords(errorCode);
					break;
				case 2:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					PlatformConfig.busy = false;
					notifyCallback(errorCode, createPageList());
					break;
				default:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					notifyCallback(errorCode, createPageList());
					break;
				}// end switch
			}
		}
	}

	private void fillConsumRecords(final int errorCode) {
		// 填充PageList
		final NdPageList pageList = createPageList();
		final String totalCountString = responseData.getValue("TotalCount");
		// A missing TotalCount becomes 0; a non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		pageList
				.setTotalCount(totalCountString == null ? 0 : Integer
						.valueOf(totalCountString));
		final String dataString = responseData.getValue("Data");

		final ArrayList payRecords = new ArrayList();
		// A missing or blank Data value leaves payRecords empty, so the listener gets an empty
		// list rather than null.
		if (dataString == null
				|| dataString.trim().equals("".trim())) {
			// do nothing
		} else {
			// Records are separated by ';' and fields by ','. For example "s1,app,t1,prod,3,9.5"
			// gives serial s1, app name app, time t1, product name prod, count 3 and pay 9.5. Each
			// record needs at least six fields, and fields 4 and 5 must parse as int and float, or
			// an exception is thrown.
			String[] records = dataString.split(";");
			for (String record : records) {
				String[] pays = record.split(",");
				if (pays != null) {
					final NdPayRecord ndPayRecord = new NdPayRecord();
					ndPayRecord.setSerial(pays[0]);
					ndPayRecord.setProductName(pays[3]);
					ndPayRecord.setTime(pays[2]);
					ndPayRecord.setCount(Integer.parseInt(pays[4]));
					ndPayRecord.setPay91Bean(Float.parseFloat(pays[5]));
					ndPayRecord.setAppName(pays[1]);
					payRecords.add(ndPayRecord);
				}
			}
		}
		pageList.setList(payRecords);
		notifyCallback(errorCode, pageList);
	}

	private HashMap buildConsumRecordsParams() {
		// 返回请求参数
		Logger.info("TAG", "Set request parameters!", appContext);
		ParamMap argMap = new ParamMap();
		argMap.add("AppId", String.valueOf(appId));
		argMap.add("PageNo", String.valueOf(pageNo));
		argMap.add("PageSize", String.valueOf(pageSize));
		return argMap;
	}

	/**
	 * Builds a new list each call from the stored pageNo and pageSize, so it reflects the values
	 * of the latest query.
	 */
	final NdPageList createPageList() {
		NdPageList pageList = new NdPageList();
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(pageNo);
		pagination.setPageSize(pageSize);
		pageList.setPagination(pagination);
		return pageList;
	}

	/**
	 * 初始化handlers
	 */
	private void initConsumRecordsHandlers() {
		responseHandler = new DownloadHandler();
		responseHandler.setCompleteListener(new ConsumRecordsCompleteListener(this));
		responseHandler.setBuildConnectListener(new ConsumRecordsConnectListener(this));
		responseHandler.setErrorListener(new ConsumRecordsErrorListener(this));
	}

	/**
	 * 构造获取消费记录请求数据
	 * 
	 * @return
	 */
	private byte[] buildConsumRecordsData() {
		RequestPacket requestData = new RequestPacket((byte) 0,
				(short) 105, appContext);
		byte[] data = requestData.toBytes(buildConsumRecordsParams());
		return data;
	}

	/**
	 * 发送消费记录请求
	 * 
	 * @return
	 */
	private int sendConsumRecordsRequest() {
		// 构造responseBuffer
		ResponseBuffer responseBuffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost(
				"http://service.example/usercenter/CommonPay/Pay.aspx", buildConsumRecordsData(),
				responseBuffer, responseHandler, appContext);
		pendingRequests.put(requestId, responseBuffer);// 将该次请求的id和responseBuffer放入pendingRequests
		return requestId;
	}

	/**
	 * 根据requestId取消消费请求
	 */
	private void cancelConsumRecordsRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, responseHandler);
			pendingRequests.remove(requestId);// 从未处理Map中移除完成的请求ID
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求获取消费记录
	 * 
	 * @param appId
	 * @param pageNo
	 * @param pageSize
	 * @param context
	 * @param listener
	 * @return
	 */
	public int queryConsumRecords(final int appId, final int pageNo,
			final int pageSize, Context context, NdCallbackListener listener) {
		// Paging values are stored before sending because buildConsumRecordsParams and
		// createPageList read them later from these fields.
		this.appId = appId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		appContext = context;
		this.listener = listener;
		initConsumRecordsHandlers();
		Logger.info(tag, "begin request data!", context);
		return sendConsumRecordsRequest();
	}
}
