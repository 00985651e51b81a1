/*
 * Holds one friend dynamic: the sender's uin, nickname and checksum, the message id and content,
 * the send time as a string, and an int type. All fields are plain data with getters and setters,
 * and nothing is checked. Unset strings stay null and the type stays 0.
 */
package com.nd.commplatform.entry;

/**
 * One friend dynamic (activity feed entry).
 */
public class DynamicInfo {

	private String uin;
	private String nickName;
	private String checksum;
	private String msgId;
	/**
	 * Text that may embed action tags; NdMsgContent.getTagList splits it into plain and tagged
	 * parts.
	 */
	private NdMsgContent msgContent;
	private String sendTime;
	private int type;

	public String getUin() {
		return uin;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
