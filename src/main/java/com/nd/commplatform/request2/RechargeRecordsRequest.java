/*
 * Loads one page of recharge records for a month. queryRecords stores the page number, page size,
 * month, context and listener, packs them as parameters under service code 209 and posts them to
 * the credit endpoint, keeping the response buffer under the request id. handleResult retrieves
 * and removes that buffer and checks it. On code 0 it builds an NdPageList from TotalCount and the
 * delimited Data text. Every notifyCallback here, failures included, passes an NdPageList carrying
 * the requested page index and size.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeRecordsRequest extends BaseRequest{	
	private final String logTag = "VirtualRechargeRecordsAct";
	
	private DownloadHandler	responseHandler;
	private HashMap	pendingRequests = new HashMap();
	private final short		serviceCode = 209;
	private ResponseParser	response;
	int	requestId;
	
	/**
	 * pageNo and pageSize are echoed into every NdPageList built by newPageList; they are not read
	 * from the reply.
	 */
	private int	pageNo;
	private int	pageSize;
	private String	queryMonth;
	
	/**
	 * The buffer must be read before cancelRequest removes it. Even the -3 paths return an empty
	 * page list, not null.
	 */
	final void handleResult(int requestID) {
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests
				.get(requestID);
		cancelRequest();
		if ((responseBuffer.getData() == null)
				|| (responseBuffer.getData().length == 0)) {

			notifyCallback(-3, newPageList());

			return;
		}

		response = new ResponseParser(responseBuffer.getData());
		if (!response.isValid()) {
			Logger.error(this.logTag, "Invalid data!", this.appContext);

			notifyCallback(-3, newPageList());

			return;
		}

		int resultCode = response.getResultCode();
		switch (resultCode) {
		case 0:
			Logger.info(this.logTag, "success request data!", this.appContext);

			parseRecords(resultCode);
			break;
		case 2:
			Logger.error(this.logTag, (new StringBuilder("this error code is "))
					.append(resultCode).toString(), this.appContext);

			PlatformConfig.busy = false;

			notifyCallback(resultCode, newPageList());

			break;
		default:
			Logger.error(this.logTag, (new StringBuilder("this error code is "))
					.append(resultCode).toString(), this.appContext);

			notifyCallback(resultCode, newPageList());
			break;
		}
	}
	
	private void parseRecords(int resultCode) {
		NdPageList pages = newPageList();

		String totalCountStr = response.getString("TotalCount");
		// A missing or blank TotalCount counts as 0; any other text must parse as an int.
		int totalCount = (totalCountStr == null || totalCountStr.trim().length() == 0) ? 0 : Integer
				.parseInt(totalCountStr);
		pages.setTotalCount(totalCount);

		String recordsStr = response.getString("Data");
		List records = new ArrayList();
		if ((recordsStr != null)
				&& (!recordsStr.trim().equals("".trim()))) {
			// records are separated by ';', their fields by ','
			String[] recordArray = recordsStr.split(";");
			// Each record needs at least four comma fields: time, serial, type and bean amount.
			// For example "t1,s1,2,3.5;t2,s2,1,10" yields two records with amounts 3.5 and 10.0.
			for (String recordStr : recordArray) {
				NdReChargingRecord exp = new NdReChargingRecord();
				String[] ignore = recordStr.split(",");
				exp.setTime(ignore[0]);
				exp.setSerial(ignore[1]);
				exp.setType(ignore[2]);
				// A non-numeric amount throws NumberFormatException out of handleResult.
				exp.setBeanAmount(Float.parseFloat(ignore[3]));
				records.add(exp);
			}
		}
		// The list is set even when Data is blank, so the page carries an empty list, never null.
		pages.setList(records);

		notifyCallback(resultCode, pages);
	}
	
	private HashMap buildParams() {
		Logger.info("TAG", "Set request parameters!", appContext);

		RequestParams params = new RequestParams();

		// All three values are sent as strings, with pageNo and pageSize formatted as decimal
		// integers.
		params.addParam("PageNo", String.valueOf(pageNo));
		params.addParam("PageSize", String.valueOf(pageSize));
		params.addParam("QueryMonth", queryMonth);

		return params;
	}
	
	/**
	 * Builds a list with only its pagination filled; on success parseRecords adds the total count
	 * and records.
	 */
	final NdPageList newPageList() {
		NdPageList result = new NdPageList();
		NdPagination pages = new NdPagination();
		pages.setPageIndex(pageNo);
		pages.setPageSize(pageSize);
		result.setPagination(pages);
		return result;
	}
	
	private void initCallbacks() {
		responseHandler = new DownloadHandler();
		responseHandler.setResponseListener(new BalanceRecordsRequestCallback(
				this));
		responseHandler
				.setErrorListener(new BalanceRecordsTimeoutCallback(this));
		responseHandler
				.setCompleteListener(new BalanceRecordsErrorCallback(this));

	}
	
	private byte[] buildRequestBody() {
		RequestPacket packet = new RequestPacket((byte) 0, serviceCode, appContext);
		return packet.packParams(this.buildParams());
	}
	
	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();

		HttpManager httpManager = HttpManager.getInstance();
		// Unlike the other requests, this posts to the credit endpoint; the buffer is stored under
		// the id that startPost returns.
		requestId = httpManager.startPost("http://service.sdk.example/usercenter/CommonPay/Credit.aspx", buildRequestBody(), responseBuffer, responseHandler, appContext);

		pendingRequests.put(Integer.valueOf(requestId), responseBuffer);

		return requestId;
	}
	
	private void cancelRequest() {
		try {
			HttpManager httpManager = HttpManager.getInstance();
			httpManager.bindHandler(requestId, responseHandler);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * All inputs are stored before initCallbacks and sendRequest because buildParams and
	 * newPageList read them.
	 */
	public int queryRecords(int pageNo, int pageSize, String queryMonth, Context appContext, NdCallbackListener listener){
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.queryMonth = queryMonth;
		this.appContext = appContext;
		this.listener = listener;
		
		initCallbacks();
		
		Logger.info(logTag, "begin request data!", appContext);
		return sendRequest();
	}

}
