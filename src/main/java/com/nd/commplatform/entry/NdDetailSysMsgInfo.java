/*
 * Holds a system message's id with its title and body as NdMsgContent. Both can therefore carry
 * action tags, which getTagList splits into plain and tagged parts.
 */
package com.nd.commplatform.entry;

/**
 * A system message with its title and full content.
 */
public class NdDetailSysMsgInfo {

	private String msgId;
	private NdMsgContent msgTitle;
	private NdMsgContent msgContent;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public NdMsgContent getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(NdMsgContent msgTitle) {
		this.msgTitle = msgTitle;
	}

	public NdMsgContent getMsgContent() {
		return msgContent;
	}

	public void setMsgContent(NdMsgContent msgContent) {
		this.msgContent = msgContent;
	}
}
