package com.nd.commplatform.entry;

/**
 * A page of friend activity messages with the counts of new messages and new system messages.
 */
public class NdAllFriendActivityMsgList {

	private NdPageList pageList;
	private int newMsgCount;
	private int newSysMsgCount;

	public NdPageList getPageList() {
		return pageList;
	}

	public void setPageList(NdPageList pageList) {
		this.pageList = pageList;
	}

	public int getNewMsgCount() {
		return newMsgCount;
	}

	public void setNewMsgCount(int newMsgCount) {
		this.newMsgCount = newMsgCount;
	}

	public int getNewSysMsgCount() {
		return newSysMsgCount;
	}

	public void setNewSysMsgCount(int newSysMsgCount) {
		this.newSysMsgCount = newSysMsgCount;
	}
}
