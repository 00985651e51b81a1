/*
 * Carries one dynamics entry as three plain fields with paired accessors. Values are stored and
 * returned unchanged, and each stays null until its setter is called.
 */
package com.nd.commplatform.entry;

/**
 * One entry of a friend's dynamics of one app type.
 */
public class NdTinyActivityMsgInfo {

	private String msgId;
	private NdMsgContent msgContent;
	/**
	 * Kept as text; no time format is parsed or checked here.
	 */
	private String sendTime;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public NdMsgContent getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(NdMsgContent msgContent) {
		this.msgContent = msgContent;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
}
