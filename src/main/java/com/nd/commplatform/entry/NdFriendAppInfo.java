package com.nd.commplatform.entry;

/**
 * An app a friend plays, with the friend's grade and opinion of it.
 */
public class NdFriendAppInfo {

	private NdBaseAppInfo appInfo;
	private String desc;
	private int grade;
	private String opinion;

	public NdBaseAppInfo getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(NdBaseAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getOpinion() {
		return opinion;
	}

	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}
}
