/*
 * Pairs a friend activity message's int type with its NdUserMsgInfo, through plain getters and
 * setters.
 */
package com.nd.commplatform.entry;

/**
 * One friend activity message and its type.
 */
public class NdActivityMsgInfo {

	private int type;
	private NdUserMsgInfo userMsg;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public NdUserMsgInfo getUserMsg() {
		return userMsg;
	}

	public void setUserMsg(NdUserMsgInfo userMsg) {
		this.userMsg = userMsg;
	}
}
