/*
 * Forwards a server tag response to an NdServerEndTagAction, first syncing the friend list, then
 * updating the result text.
 */
package com.nd.commplatform.entry;

import com.nd.commplatform.NdCallbackListener;

/**
 * 服务端发送来的消息处理回调
 */
final class ServerEndTagCallback extends NdCallbackListener {
	final NdServerEndTagAction action;
	ServerEndTagCallback(NdServerEndTagAction act) {
		action = act;
	}
	
	
	@Override
	public final void callback(int error, Object data) {
		final NdMsgTagResp actStatus = (NdMsgTagResp) data;
		// Null data skips both steps.
		if (actStatus != null) {
			action.syncFriendList(error, actStatus);
			action.updateRetText(error, actStatus);
		}		
	}

	
	
}
