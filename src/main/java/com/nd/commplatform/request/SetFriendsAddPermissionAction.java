/*
 * Sets, or with canAdd "-1" queries, whether others may add this user as a friend, using a single
 * POST. setFriendsAddPermission stores uin, canAdd, context and listener, and builds a
 * DownloadHandler whose listeners hold this instance. sendRequest encodes CanAdd and Uin into a
 * command-10 packet and keeps the ResponseBuffer under the request id. handleResponse parses and
 * checks the reply. Only a successful query goes through buildPermission to deliver an
 * NdPermission; all other outcomes call the listener with null, and empty or invalid replies use
 * code -3.
 */
package com.nd.commplatform.request;

import android.content.Context;

import com.nd.commplatform.Logger;
import com.nd.commplatform.util.RequestParams;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.protocol.ResponseParser;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdAddFriendPermission;
import com.nd.commplatform.entry.NdPermission;
import com.nd.commplatform.request2.BaseRequest;
import com.nd.download.DownloadHandler;
import com.nd.download.HttpManager;
import com.nd.download.ResponseBuffer;

import java.util.HashMap;

public class SetFriendsAddPermissionAction extends BaseRequest {

	private final String tag = "SetFriendsAddPermisionAct";
	private final short command = 10;
	private DownloadHandler handler;
	/**
	 * Request id (boxed) mapped to its ResponseBuffer, from sendRequest until cancelRequest.
	 */
	private HashMap requests = new HashMap();
	/**
	 * Latest post id; cancelRequest removes the map entry for this field.
	 */
	int requestId;
	private ResponseParser response;
	private String canAdd;
	private String uin;

	/**
	 * Reads CanAdd from the reply. If it is absent, the listener gets a null object. The values
	 * "0", "1" and "2" become the same number in an NdAddFriendPermission attached to the result.
	 * Any other value, for example "3", still delivers an NdPermission, but with no add-friend
	 * permission set.
	 */
	private void buildPermission(int resultcode) {

		String caadAdd = this.response.getValue("CanAdd");
		if (caadAdd == null) {
			notifyCallback(resultcode, null);
			return;
		}

		NdPermission permission = new NdPermission();
		NdAddFriendPermission addFriendPermission = new NdAddFriendPermission();
		if (caadAdd.equals("0")) {
			addFriendPermission.setCanAddFriend(0);
			permission.setAddFriendPermission(addFriendPermission);
		} else if (caadAdd.equals("1")) {
			addFriendPermission.setCanAddFriend(1);
			permission.setAddFriendPermission(addFriendPermission);
		} else if (caadAdd.equals("2")) {
			addFriendPermission.setCanAddFriend(2);
			permission.setAddFriendPermission(addFriendPermission);
		}

		notifyCallback(resultcode, permission);
	}

	private HashMap buildParams() {
		Logger.logInfo("TAG", "Set request parameters!", this.appContext);
		RequestParams params = new RequestParams();
		// canAdd is sent as given, so "-1" reaches the server unchanged as the query value.
		params.put("CanAdd", canAdd);
		params.put("Uin", uin);
		return params;
	}

	private void registerCallbacks() {
		this.handler = new DownloadHandler();
		this.handler.setCompleteListener(new SettingsCompleteListener(this));
		this.handler.setBuildConnectListener(new SettingsConnectListener(this));
		this.handler.setErrorListener(new SettingsErrorListener(this));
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

	final void handleResponse(int requestId) {
		ResponseBuffer responseBuffer = (ResponseBuffer) requests
				.get(requestId);
		// The buffer was fetched first, because cancelRequest drops the entry for requestId.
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
					// "-1" queries the current permission instead of setting it
					if (this.canAdd.equals("-1")) {
						buildPermission(resultCode);
					} else {
						notifyCallback(resultCode, null);
					}
					break;
				case 2:
					Logger.logError(tag, "this error code is " + resultCode,
							this.appContext);
					// Code 2 also clears the shared busy flag.
					PlatformConfig.busy = false;
					notifyCallback(resultCode, null);
					break;
				default:
					Logger.logError(tag, "this error code is " + resultCode,
							this.appContext);
					notifyCallback(resultCode, null);
				}
			}
		}
	}

	/**
	 * Sets the fields that buildParams and handleResponse read and creates the handler before
	 * sending. Note the argument order: uin comes first, then canAdd. Returns the id from
	 * startPost.
	 */
	public int setFriendsAddPermission(String uin, String canAdd,
			Context context, NdCallbackListener listenner) {
		this.canAdd = canAdd;
		this.appContext = context;
		this.uin = uin;
		this.listener = listenner;
		registerCallbacks();
		Logger.logInfo(tag, "begin request data!", context);
		int i = sendRequest();
		return i;
	}
}
