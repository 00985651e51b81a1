/*
 * Holds one user's ranking entry (rank, score, display text, update time, account, nickname and a
 * checksum), all kept as strings. The setters store values as given, with no checking or
 * conversion.
 */
package com.nd.commplatform.entry;

public class NdUserRankInfo {
	private String userRank;
	private String score;
	private String displayText;
	private String updateTime;
	private String uin;
	private String nickName;
	/**
	 * Stored and returned unchanged; nothing in this class computes or verifies it.
	 */
	private String checkSum;
	public String getCheckSum() {
		return checkSum;
	}
	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public String getUserRank() {
		return userRank;
	}
	public String getScore() {
		return score;
	}
	public String getDisplayText() {
		return displayText;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getUin() {
		return uin;
	}
	public String getNickName() {
		return nickName;
	}
	
	public void setUserRank(String userRank) {
		this.userRank = userRank;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setUin(String uin) {
		this.uin = uin;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
}
