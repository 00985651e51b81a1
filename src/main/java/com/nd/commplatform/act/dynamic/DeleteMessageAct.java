/*
 * Sends a delete request for one message id and reports the outcome to the caller's listener.
 * delete() sets up three download listeners, posts the encoded MsgId packet and stores the
 * response buffer under the returned request id. When the download completes, handleResponse takes
 * that buffer back out, validates and parses it, and passes on the server's result code. The
 * listeners act only on the id kept in requestId, so a later delete() call makes events for the
 * earlier request be ignored. Empty or invalid data gives -3 and a connection or transfer error
 * gives -2.
 */
package com.nd.commplatform.act.dynamic;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.util.RequestParams;
import com.nd.download.BuildConnectListener;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ProcessCompleteListener;
import com.nd.download.ProcessErrorListener;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

/**
 * 删除一条消息
 */
public class DeleteMessageAct extends BaseRequest {

	private final String tag = "DeleteMessageAct";
	/**
	 * Passed to RequestPacket together with the type byte 0 when the request is encoded.
	 */
	private final short command = 602;
	private DownloadHandler listeners;
	/**
	 * Maps each request id to the buffer the download fills; an entry lives from delete() until
	 * handleResponse removes it.
	 */
	private HashMap pendingRequests = new HashMap();
	/**
	 * Id of the latest request started by delete(); the three listeners compare against it.
	 */
	int requestId;

	final void handleResponse(int requestId) {
		// Relies on delete() having stored a buffer under this id; removing it stops finished
		// buffers from being kept.
		ResponseBuffer buffer = (ResponseBuffer) pendingRequests.remove(requestId);
		if (buffer.getData() == null || buffer.getData().length == 0) {
			notifyCallback(-3, null);
			return;
		}
		ResponseParser response = new ResponseParser(buffer.getData());
		if (!response.isValid()) {
			Logger.error(tag, "Invalid data!", appContext);
			notifyCallback(-3, null);
			return;
		}
		int resultCode = response.getResultCode();
		// Result 2 also clears the shared PlatformConfig.busy flag before the listener hears it.
		if (resultCode == 2) {
			PlatformConfig.busy = false;
		}
		notifyCallback(resultCode, null);
	}

	/**
	 * Returns the request id right away. The answer comes later through notifyCallback, which uses
	 * the inherited listener and appContext fields set here.
	 */
	public int delete(String msgId, Context context, NdCallbackListener listener) {
		this.appContext = context;
		this.listener = listener;
		listeners = new DownloadHandler();
		listeners.setCompleteListener(new ProcessCompleteListener() {
			@Override
			public void onProcessComplete(int requestId, int result) {
				if (requestId == DeleteMessageAct.this.requestId) {
					handleResponse(requestId);
				}
			}
		});
		listeners.setBuildConnectListener(new BuildConnectListener() {
			@Override
			public void onBuildConnect(int requestId, int result) {
				// A nonzero connect result means the connection failed.
				if (result != 0 && requestId == DeleteMessageAct.this.requestId) {
					notifyCallback(-2, null);
				}
			}
		});
		listeners.setErrorListener(new ProcessErrorListener() {
			@Override
			public void onProcessError(int requestId, int errorId, Exception ex) {
				// An errorId of 0 is not treated as a failure.
				if (requestId == DeleteMessageAct.this.requestId && errorId != 0) {
					notifyCallback(-2, null);
				}
			}
		});
		RequestParams params = new RequestParams();
		params.put("MsgId", msgId);
		Logger.debug(tag, "begin request data!", context);
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://service.mobile.example/usercenter/MP.aspx",
				new RequestPacket((byte) 0, command, context).encode(params), buffer, listeners, context);
		// The id only exists after startPost returns, so the buffer is stored here, keyed by that
		// id, for handleResponse to find.
		pendingRequests.put(requestId, buffer);
		return requestId;
	}
}
