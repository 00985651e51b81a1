package com.nd.commplatform.entry;

/**
 * The result of an add-friend request for one user.
 */
public class NdRequestAddFriendResult {

	private String uin;
	private int resultCode;

	public String getUin() {
		return uin;
	}

	public void setUin(String uin) {
		this.uin = uin;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
}
