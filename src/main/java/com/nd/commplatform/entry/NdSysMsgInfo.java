/*
 * Holds one system message as plain fields with paired accessors. Nothing is checked or derived,
 * so each getter returns the last value its setter stored, or null or false before any set.
 */
package com.nd.commplatform.entry;

/**
 * One system message; status true once it has been read.
 */
public class NdSysMsgInfo {

	private NdBaseAppInfo appInfo;
	private String msgId;
	private NdMsgContent msgContent;
	private String sendTime;
	/**
	 * Defaults to false, so a new instance reads as unread until setStatus(true) is called.
	 */
	private boolean status;

	public NdBaseAppInfo getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(NdBaseAppInfo appInfo) {
		this.appInfo = appInfo;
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
}
