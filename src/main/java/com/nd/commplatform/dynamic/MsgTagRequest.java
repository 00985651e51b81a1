/*
 * Sends a CommandTag string and reports an NdMsgTagResp built from the reply's ErrorCode and
 * ErrorText. start stores the tag, context and callback, creates three anonymous listeners on a
 * DownloadHandler, and posts the packed body, keeping the response buffer in pendingRequests under
 * the returned id. On completion for that id, handleResponse reads the buffer, calls cancelRequest
 * and maps the reply: result code 0 leads to handleSuccess, while other codes and invalid or empty
 * data are passed on with a null result. Connection or processing failures for the current id
 * report -2.
 */
package com.nd.commplatform.dynamic;

import android.content.Context;

import com.nd.download.BuildConnectListener;
import com.nd.download.DownloadHandler;
import com.nd.download.ProcessCompleteListener;
import com.nd.download.ProcessErrorListener;
import com.nd.download.ResponseBuffer;
import com.nd.download.HttpManager;
import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.entry.NdMsgTagResp;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.commplatform.update.AccountManager;

import java.util.HashMap;

public class MsgTagRequest extends BaseRequest {

	private final String tag = "ND2TagAct";

	private HashMap<Integer, ResponseBuffer> pendingRequests = new HashMap<Integer, ResponseBuffer>();
	int requestId;

	private DownloadHandler listeners;
	private ResponseParser response;
	private final short command = 451;
	private String commandTag;

	final void handleResponse(int requestId) {
		// Fetched before cancelRequest, which removes this id from pendingRequests.
		ResponseBuffer outputStream = pendingRequests.get(requestId);
		cancelRequest();
		if (outputStream.getBytes() != null && outputStream.getBytes().length != 0) {
			response = new ResponseParser(outputStream.getBytes());
			// 得到buffer中的byte数组,解析
			if (!response.isValid()) {
				Logger.error(tag, "Invalid data!", appContext);
				notifyCallback(-3, null);
			} else {
				int errorCode = response.getResultCode();
				switch (errorCode) {
				case 0:
					Logger.debug(tag, "success request data!", appContext);
					handleSuccess(errorCode);
					break;

				case 2:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					// Code 2 also clears the shared PlatformConfig.busy flag.
					PlatformConfig.busy = false;
					notifyCallback(errorCode, null);
					break;

				default:
					Logger.error(tag, "this error code is " + errorCode, appContext);
					notifyCallback(errorCode, null);
					break;
				}
			}
		} else {
			notifyCallback(-3, null);
		}
	}

	// 返回成功
	private void handleSuccess(int errorCode) {
		// These inner fields are separate from the packet result code, which was already 0 to
		// reach this point.
		String errNo = response.getString("ErrorCode");
		String errorTxt = response.getString("ErrorText");
		NdMsgTagResp msgTagResp = new NdMsgTagResp();
		msgTagResp.setErrorCode(errNo);
		msgTagResp.setErrorText(errorTxt);
		
		if(errNo!= null && errNo.equals("0")){
			// 命令标签以 | 分隔，形如 101|1|...|值 时处理第四段
			String[] tagTemp = commandTag.split("\\|");
			
			if(tagTemp != null && tagTemp.length>=4){
				if(tagTemp[0].equals("101") && tagTemp[1].trim().equals("1")){
					String userId = tagTemp[3];
					AccountManager.getInstance().onFriendAdded(appContext, userId);
				}
			}
		}
		
		// The callback receives the response whether or not the inner ErrorCode was "0".
		notifyCallback(errorCode, msgTagResp);
	}

	private HashMap buildParams() {
		Logger.debug("TAG", "Set request parameters!", appContext);
		RequestParams parameters = new RequestParams();
		parameters.add("CommandTag", commandTag);
		return parameters;
	}

	private void setupListeners() {
		listeners = new DownloadHandler();
		listeners.setCompleteListener(new ProcessCompleteListener() {
			@Override
			public void onProcessComplete(int requestId, int result) {
				// Events for any other id, such as an earlier request whose requestId has since
				// been overwritten, are ignored.
				if (requestId == MsgTagRequest.this.requestId) {
					handleResponse(requestId);
				}
			}
		});
		listeners.setBuildConnectListener(new BuildConnectListener() {
			@Override
			public void onBuildConnect(int requestId, int result) {
				// A nonzero result from connection setup is reported as -2 with no response
				// object.
				if (result != 0 && requestId == MsgTagRequest.this.requestId) {
					notifyCallback(-2, null);
				}
			}
		});
		listeners.setErrorListener(new ProcessErrorListener() {

			@Override
			public void onProcessError(int requestId, int errorId,
					Exception ex) {
				if (requestId == MsgTagRequest.this.requestId && errorId != 0) {
					notifyCallback(-2, null);
				}
			}
		});
	}

	private byte[] buildRequestBody() {
		RequestPacket packet = new RequestPacket((byte) 0x00,
				command, appContext);
		return packet.pack(buildParams());
	}

	private int sendRequest() {
		ResponseBuffer buffer = new ResponseBuffer();
		requestId = HttpManager.getInstance().startPost("http://service.mobile.example/usercenter/MP.aspx",
				buildRequestBody(), buffer, listeners, appContext);
		pendingRequests.put(requestId, buffer);
		return requestId;
	}

	private void cancelRequest() {
		try {
			// If bindHandler throws, the exception is printed and the buffer stays in
			// pendingRequests.
			HttpManager.getInstance().bindHandler(requestId, listeners);
			pendingRequests.remove(requestId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * commandTag must be set before sendRequest, because buildParams sends it. Returns the id from
	 * startPost.
	 */
	public int start(String commandTag, Context context, NdCallbackListener listener) {
		this.commandTag = commandTag;
		this.appContext = context;
		this.listener = listener;
		setupListeners();
		Logger.debug("ND2TagAct", "begin request data!", context);
		return sendRequest();
	}
}
