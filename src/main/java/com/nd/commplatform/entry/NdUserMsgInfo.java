/*
 * Describes one conversation summary as plain fields with paired accessors. Values are stored and
 * returned unchanged, and nothing keeps status and newCount consistent with each other.
 */
package com.nd.commplatform.entry;

/**
 * The latest message of one friend, with the number of new messages from that friend.
 */
public class NdUserMsgInfo {

	private NdBaseUserInfo userInfo;
	private String msgId;
	private NdMsgContent msgContent;
	private String sendTime;
	/**
	 * Defaults to false until setStatus is called.
	 */
	private boolean status;
	/**
	 * Defaults to 0. The setter accepts any int, including a negative one, without checking it.
	 */
	private int newCount;

	public NdBaseUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(NdBaseUserInfo userInfo) {
		this.userInfo = userInfo;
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

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public int getNewCount() {
		return newCount;
	}

	public void setNewCount(int newCount) {
		this.newCount = newCount;
	}
}
