/*
 * Stores a checksum, nickname and uin as strings with plain accessors; unlike NdBaseUserInfo it
 * offers no isMyFriend check.
 */
package com.nd.commplatform.entry;

public class NdMyBaseInfo {

	private String checkSum;
	private String nickName;
	private String uin;

	public String getCheckSum() {
		return checkSum;
	}

	public String getNickName() {
		return nickName;
	}

	public String getUin() {
		return uin;
	}

	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}
}
