/*
 * Fetches an icon by id, type, checksum and photo type, and delivers it to the listener as an
 * NdIcon. requestIcon stores the inputs, attaches the Icon* listeners to a fresh DownloadHandler
 * and posts the packed parameters, keeping the ResponseBuffer under the returned id. On
 * completion, onResponse parses the buffer. An empty or invalid reply yields -3 with null. Any
 * valid reply, whatever its code, reaches deliverIcon, which sends an NdIcon together with the
 * reply's result code.
 */
package com.nd.commplatform.request2;

import android.content.Context;

import com.nd.common.codec.TextDecoder;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class IconDownloadTask extends BaseRequest {

	private final String tag = "DownIconAct";
	private String iconId;
	private int iconType;
	private String checkSum;
	private int photoType;
	private DownloadHandler callbackHandler;
	private HashMap pendingRequests = new HashMap();
	/**
	 * Latest post id. The Icon* listeners check it, so only events for the most recent request
	 * reach this task.
	 */
	int requestId;
	private final short requestCode = 0x34;
	private ResponseParser response;

	final void onResponse(int requestId) {
		// Read the buffer first, because cancelRequest removes it from pendingRequests.
		ResponseBuffer rb = (ResponseBuffer) pendingRequests.get(requestId);
		cancelRequest();
		if (null == rb.getData() || rb.getData().length == 0) {
			notifyCallback(-3, null);
		} else {
			response = new ResponseParser(rb.getData());
			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, null);
			} else {
				int rCode = response.getResultCode();
				switch (rCode) {
				case 0:
					Logger.info(tag, "success request data!", appContext);
					break;
				case 2:
					Logger.error(tag, "this error code is " + rCode, appContext);
					// Code 2 also clears the shared PlatformConfig.busy flag, then continues to
					// deliverIcon as every code does.
					PlatformConfig.busy = false;
					break;
				default:
					Logger.error(tag, "this error code is " + rCode, appContext);
					break;
				}
				deliverIcon(rCode);
			}
		}
	}

	private void deliverIcon(int rCode) {
		// The icon always carries photoType as its dimension, iconId and cached=false; the
		// checksum and image are filled in only on code 0.
		NdIcon i = new NdIcon();
		i.setDimension(photoType);
		i.setCached(false);
		i.setId(iconId);

		if (rCode == 0) {
			String imgText = response.getString("IconData");
			String checksum = response.getString("CheckSum");
			// an all-f checksum carries no icon to apply
			if (null != checksum && !checksum.equals("ffffffffffffffffffffffffffffffff")) {
				i.setCheckSum(checksum);

				// A blank or whitespace-only IconData leaves the icon without an image but keeps
				// the new checksum.
				if (null != imgText && !imgText.trim().equals("".trim())) {
					byte[] imgBytes = TextDecoder.decode(imgText);
					byte[] img = DeviceInfo.decodeImage(imgBytes);
					i.setImg(DeviceInfo.decodeBitmap(img));
				}
			}
		}

		notifyCallback(rCode, i);

	}

	/**
	 * Numeric inputs are sent as decimal strings; iconId and checkSum go in unchanged.
	 */
	private HashMap buildParams() {
		Logger.info("TAG", "Set request parameters!", appContext);
		ParamMap params = new ParamMap();
		params.add("Id", iconId);
		params.add("IconType", String.valueOf(iconType));
		params.add("PhotoType", String.valueOf(photoType));
		params.add("CheckSum", checkSum);
		return params;
	}

	private void registerCallbacks() {
		callbackHandler = new DownloadHandler();
		callbackHandler.setCompleteListener(new IconCompleteListener(this));
		callbackHandler.setBuildConnectListener(new IconConnectListener(this));
		callbackHandler.setErrorListener(new IconErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket requestPacket = new RequestPacket((byte) 0, requestCode,
				appContext);
		return requestPacket.pack(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost(
				"http://service.platform.example/usercenter/UP.aspx",
				buildRequestBody(), buffer, callbackHandler, appContext);
		pendingRequests.put(requestId, buffer);
		return requestId;
	}

	/**
	 * Rebinds callbackHandler to the current requestId and removes its buffer; exceptions are
	 * printed and swallowed.
	 */
	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, callbackHandler);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int requestIcon(int iconType, String iconId, String checkSum,
			int photoType, Context context, NdCallbackListener listener) {
		this.iconId = iconId;
		this.iconType = iconType;
		this.checkSum = checkSum;
		this.photoType = photoType;
		this.appContext = context;
		this.listener = listener;
		registerCallbacks();
		Logger.info(tag, "begin request data!", appContext);
		return sendRequest();
	}

}
