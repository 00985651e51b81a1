/*
 * Sends a reply for a server-side message tag and reports the outcome. doAction acts only on tags
 * with command id 101. It starts a MsgTagRequest with the pipe-joined reply text and a
 * ServerEndTagCallback bound to this action. The package-private updateRetText and syncFriendList
 * take the result to a toast, the optional listener and AccountManager.
 */
package com.nd.commplatform.entry;

import android.content.Context;
import android.widget.Toast;

import com.nd.commplatform.update.AccountManager;
import com.nd.commplatform.dynamic.MsgTagRequest;

import java.util.List;

public class NdServerEndTagAction {

	private Context ctx;
	private OnServerEndResultListener mListener;
	private NdTag tag;

	public NdServerEndTagAction(NdTag tag, Context ctx) {
		this.tag = tag;
		this.ctx = ctx;
	}

	/**
	 * Example: command id 101 with params ["1", "x", "nick"] gives "101|1|x|nick"; with no params
	 * the result is just "101".
	 */
	private String getReplyText() {
		StringBuilder sb = new StringBuilder();
		sb.append(String.valueOf(tag.getCmdId()));

		for (String param : (List<String>) tag.getParams()) {
			sb.append("|");
			sb.append(param);
		}
		return sb.toString();
	}

	final void syncFriendList(int cmdId, NdMsgTagResp resp) {
		List<String> params = tag.getParams();
		// Acts only when the first parameter, trimmed, is "1" and a nickname sits at index 2, and
		// records the friend only when the error code is "0".
		if (params.size() >= 3
				&& params.get(OnServerEndResultListener.POSITION_CMD).trim()
						.equals("1")) {
			String nickName = params.get(2);
			String errorCode = resp.getErrorCode();
			if (errorCode != null && errorCode.equals("0")) {
				AccountManager.getInstance().onFriendAdded(ctx, nickName);
			}
		}
	}

	final void updateRetText(int cmdId, NdMsgTagResp resp) {
		// The first parameter, untrimmed, picks the listener event: "1" maps to ADD_FRIEND and "2"
		// to REFUSE_FRIEND, and other values notify nobody.
		String errMsg = (String) tag.getParams().get(0);

		switch (cmdId) {
		// With cmdId 0 and a response, the server text is toasted; for tag 101 with at least three
		// params the listener gets result 0 when the error code is "0" and 1 otherwise.
		case 0:
			if (resp != null) {
				Toast.makeText(ctx, resp.getErrorText(), Toast.LENGTH_LONG)
						.show();
				if (tag.getCmdId() == 101 && tag.getParams().size() >= 3) {
					if ("0".equals(resp.getErrorCode())) {
						if (mListener != null && "1".equals(errMsg)) {
							mListener.onServerEndResult(
									OnServerEndResultListener.ADD_FRIEND, 0);
						} else if (mListener != null && "2".equals(errMsg)) {
							mListener.onServerEndResult(
									OnServerEndResultListener.REFUSE_FRIEND, 0);
						}
					} else {
						if (mListener != null && "1".equals(errMsg)) {
							mListener.onServerEndResult(
									OnServerEndResultListener.ADD_FRIEND, 1);
						} else if (mListener != null && "2".equals(errMsg)) {
							mListener.onServerEndResult(
									OnServerEndResultListener.REFUSE_FRIEND, 1);
						}
					}
				}
			}
			break;
		// Any other cmdId reports result 2 to the listener, with no toast, whatever the response
		// holds.
		default:
			if (mListener != null && "1".equals(errMsg)) {
				mListener.onServerEndResult(
						OnServerEndResultListener.ADD_FRIEND, 2);
			} else if (mListener != null && "2".equals(errMsg)) {
				mListener.onServerEndResult(
						OnServerEndResultListener.REFUSE_FRIEND, 2);
			}
			break;
		}
	}

	public void doAction() {
		if (tag.getCmdId() == 101) {
			ServerEndTagCallback callback = new ServerEndTagCallback(this);
			new MsgTagRequest().start(getReplyText(), ctx, callback);
		}
	}

	/**
	 * Only one listener is kept; a later call replaces it, and null stops notifications.
	 */
	public void setOnUpdateTextListener(OnServerEndResultListener listener) {
		this.mListener = listener;
	}

	public interface OnServerEndResultListener {

		int ADD_FRIEND = 0x10;

		int REFUSE_FRIEND = 0x20;

		/**
		 * Index of the parameter that syncFriendList compares with "1".
		 */
		int POSITION_CMD = 0;

		/**
		 * cmd is ADD_FRIEND or REFUSE_FRIEND, and result is 0, 1 or 2 as chosen in updateRetText.
		 */
		void onServerEndResult(int cmd, int result);
	}
}
