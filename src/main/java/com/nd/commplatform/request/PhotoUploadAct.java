/*
 * Uploads a photo to the user center as command 12 and, on success, stores it locally as the
 * user's portrait. upload keeps the photo bytes, context and listener, builds fresh listeners and
 * posts the encoded packet. The three listeners route matching transfer events back to
 * handleResponse or notifyCallback. An empty or invalid reply gives -3, a nonzero server code is
 * passed on without payload, and code 0 leads to onUploadSuccess.
 */
package com.nd.commplatform.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nd.codec.DataEncoder;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.ParamMap;
import com.nd.commplatform.PortraitStore;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class PhotoUploadAct extends BaseRequest {

	private final short commandId = (short) 12;

	private final String tag = "UploadPhotoAct";

	private byte[] photoData;

	/**
	 * Id of the latest post; the listeners act only on events carrying this id.
	 */
	int requestId;

	/**
	 * Maps each request id to the ResponseBuffer the HTTP layer fills; the entry is removed after
	 * handling.
	 */
	private HashMap pendingRequests = new HashMap();

	private DownloadHandler callbacks;

	private ResponseParser response;

	final void handleResponse(int downloadId) {
		// Read before cancelRequest removes the map entry, or the buffer could not be found.
		ResponseBuffer responseBuffer = (ResponseBuffer) pendingRequests.get(downloadId);
		cancelRequest();
		if (responseBuffer.getData() == null || responseBuffer.getData().length == 0) {
			notifyCallback(-3, null);
		} else {
			response = new ResponseParser(responseBuffer.getData());
			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, null);
			} else {
				int code = response.getCode();
				switch (code) {
				case 0:
					Logger.debug(tag, "success request data!", appContext);
					// Unlike the error branch, success reports through onUploadSuccess, so the
					// callback gets a file path instead of null.
					onUploadSuccess(code);
					break;
				case 2:
					PlatformConfig.busy = false;
					// falls through to report the error
				default:
					Logger.error(tag, "this error code is " + code, appContext);
					notifyCallback(code, null);
					break;
				}
			}
		}
	}

	/**
	 * Needs response set by handleResponse and photoData from upload. It records the CheckSum
	 * value in PlatformConfig.callbackUrl and decodes the uploaded bytes to a Bitmap. It then
	 * saves that Bitmap under the "portrait" directory, keyed by the user session and that
	 * checksum, and reports code 0 with the saved path.
	 */
	private void onUploadSuccess(final int code) {
		PlatformConfig.callbackUrl = response.getValue("CheckSum");
		Bitmap bm = BitmapFactory.decodeByteArray(photoData, 0, photoData.length);
		PortraitStore portraitStore = PortraitStore.getInstance();
		portraitStore.setDirectory("portrait");
		String filePath = portraitStore.save(PlatformConfig.userSession, PlatformConfig.callbackUrl, bm);
		notifyCallback(code, filePath);
	}

	private HashMap buildParams() {
		Logger.debug("TAG", "Set request parameters!", appContext);
		ParamMap map = new ParamMap();
		// With null or empty photo data no PhotoData entry is sent. new String uses the platform
		// default charset on the encoder's bytes.
		if (photoData != null && photoData.length > 0) {
			map.add("PhotoData", new String(DataEncoder.encode(photoData)));
		}
		return map;
	}

	private void initListeners() {
		callbacks = new DownloadHandler();
		callbacks.setCompleteListener(new PhotoCompleteListener(this));
		callbacks.setBuildConnectListener(new PhotoConnectListener(this));
		callbacks.setErrorListener(new PhotoErrorListener(this));
	}

	private byte[] buildRequestBody() {
		RequestPacket requestPacket = new RequestPacket((byte) 0, commandId, appContext);
		return requestPacket.build(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://usercenter.example/usercenter/UP.aspx", buildRequestBody(), buffer, callbacks,
				appContext);
		pendingRequests.put(Integer.valueOf(requestId), buffer);
		return requestId;
	}

	// releases the handler and forgets the finished request
	private void cancelRequest() {
		try {
			HttpManager.getInstance().bindHandler(requestId, callbacks);
			pendingRequests.remove(Integer.valueOf(requestId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The buffer array is kept, not copied, and is decoded again after success, so callers should
	 * leave it unchanged until the callback fires.
	 */
	public int upload(byte[] buffer, Context context, NdCallbackListener listener) {
		photoData = buffer;
		appContext = context;
		this.listener = listener;
		initListeners();
		Logger.debug("UploadPhotoAct", "begin request data!", context);
		return sendRequest();
	}
}
