package com.nd.commplatform.entry;

/**
 * A friend's uin, the remark on the friend and when it was last changed.
 */
public class BaseFriendInfo {

	private String uin;
	private String comment;
	private String updateTime;

	public String getUin() {
		return uin;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
