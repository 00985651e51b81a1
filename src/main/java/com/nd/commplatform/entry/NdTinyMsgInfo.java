/*
 * Stores one conversation message as four plain fields with paired accessors. Nothing is
 * validated, so each getter returns the last value set, or null.
 */
package com.nd.commplatform.entry;

/**
 * One message of a conversation with a friend.
 */
public class NdTinyMsgInfo {

	private String uin;
	private String msgId;
	private NdMsgContent msgContent;
	/**
	 * The send time stays a string; no parsing or format check happens here.
	 */
	private String sendTime;

	public String getUin() {
		return uin;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}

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
