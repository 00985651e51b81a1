/*
 * Fetches one application's icon with a single POST and hands the result to the listener as an
 * NdIcon. requestAppIcon stores the app id, checksum, context and listener, and builds a
 * DownloadHandler whose three listeners all hold this instance. sendRequest then encodes the id
 * and checksum into a command-14 packet, starts the post and keeps the ResponseBuffer under the
 * returned request id. handleResponse later takes that buffer by id, parses and checks it, and
 * passes the result code to buildIcon; an empty or invalid reply reports -3 with no icon.
 */
package com.nd.commplatform.request;

import android.content.Context;

import com.nd.util.codec.DataDecoder;
import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class DownAppIconAction extends BaseRequest {

	private final String tag = "DownAppIconAct";
	private final short command = 14;
	private DownloadHandler handler;
	/**
	 * Request id (boxed) mapped to the ResponseBuffer the post fills; an entry lives from
	 * sendRequest until cancelRequest removes it.
	 */
	private HashMap requests = new HashMap();
	/**
	 * Id of the latest post. cancelRequest works on this field, not on the id handleResponse
	 * receives, so a second send on the same instance replaces it.
	 */
	int requestId;
	private ResponseParser response;
	private String appId;
	private String checkSum;

	/**
	 * Runs for every valid reply, whatever its code. Only code 0 reads IconData and CheckSum, so
	 * any other code yields an icon with just the id and dimension 1, no image and no checksum.
	 * The image is decoded only when the checksum is present and differs from the 32-'f' sentinel
	 * and IconData is not blank. For example, a present checksum with IconData "  " leaves img
	 * null but still stores the checksum.
	 */
	private void buildIcon(int resultcode) {
		NdIcon icon = new NdIcon();

		icon.setImg(null);
		if (resultcode == 0) {
			String iconData = response.getValue("IconData");

			String checksum = response.getValue("CheckSum");
			if ((checksum != null)
					&& (!checksum.equals("ffffffffffffffffffffffffffffffff"))
					&& (iconData != null)
					&& (!iconData.trim().equals("".trim()))) {
				// IconData comes back as a String; DataDecoder turns it into the bytes that
				// DeviceInfo decodes into a bitmap.
				byte[] bytes = DataDecoder.decode(iconData);

				icon.setImg(DeviceInfo.decodeBitmap(bytes));
			}
			icon.setCheckSum(checksum);
		}
		icon.setDimension(1);
		icon.setId(appId);
		notifyCallback(resultcode, icon);
	}

	private HashMap buildParams() {
		Logger.logInfo("TAG", "Set request parameters!", this.appContext);
		RequestParams params = new RequestParams();
		params.put("CheckSum", checkSum);
		params.put("AppId", appId);
		return params;
	}

	private void registerCallbacks() {
		this.handler = new DownloadHandler();
		this.handler.setCompleteListener(new ProfileCompleteListener(this));
		this.handler.setBuildConnectListener(new ProfileConnectListener(this));
		this.handler.setErrorListener(new ProfileErrorListener(this));
	}

	private byte[] encodeRequest() {
		RequestPacket packet = new RequestPacket((byte) 0, command,
				this.appContext);
		return packet.encode(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer responseBuffer = new ResponseBuffer();
		HttpManager httpManager = HttpManager.getInstance();
		requestId = httpManager.startPost("http://service.platform.example/usercenter/UP.aspx", encodeRequest(),
				responseBuffer, this.handler, this.appContext);
		// Keyed by id so handleResponse can find the buffer that was filled for this post.
		requests.put(requestId, responseBuffer);
		return requestId;
	}

	private void cancelRequest() {
		try {
			HttpManager httpManager = HttpManager.getInstance();
			httpManager.bindHandler(requestId, this.handler);

			requests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Package-private, taking the id of a finished post. It reads the buffer before cancelRequest,
	 * because cancelRequest removes the entry for the stored requestId. Code 2 also clears
	 * PlatformConfig.busy. Every valid code, including errors, goes on to buildIcon.
	 */
	final void handleResponse(int requestId) {
		ResponseBuffer responseBuffer = (ResponseBuffer) requests
				.get(requestId);
		cancelRequest();
		if ((responseBuffer.getData() == null)
				|| (responseBuffer.getData().length == 0)) {
			notifyCallback(-3, null);
		} else {
			this.response = new ResponseParser(responseBuffer.getData());
			if (!this.response.isValid()) {
				Logger.logError(tag, "Invalid data!", this.appContext);
				notifyCallback(-3, null);
			} else {
				int resultCode = this.response.getResultCode();
				switch (resultCode) {
				case 0:
					Logger
							.logInfo(tag, "success request data!",
									this.appContext);
					break;
				case 2:
					Logger.logError(tag, "this error code is " + resultCode,
							this.appContext);
					PlatformConfig.busy = false;
					break;
				default:
					Logger.logError(tag, "this error code is " + resultCode,
							this.appContext);
				}
				buildIcon(resultCode);
			}
		}
	}

	/**
	 * Sets the fields that buildParams and buildIcon read and creates the handler passed to the
	 * post, so it must come before any reply. Returns the id from HttpManager.startPost.
	 */
	public int requestAppIcon(String appId, String checkSum, Context context,
			NdCallbackListener listenner) {
		this.appId = appId;
		this.checkSum = checkSum;
		this.appContext = context;
		this.listener = listenner;
		registerCallbacks();
		Logger.logInfo(tag, "begin request data!", context);
		int i = sendRequest();
		return i;
	}
}
