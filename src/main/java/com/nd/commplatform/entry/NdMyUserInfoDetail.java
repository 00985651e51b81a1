/*
 * Wraps an NdUserInfo for the logged-in user and holds nothing else.
 */
package com.nd.commplatform.entry;

/**
 * The logged-in user's detailed info.
 */
public class NdMyUserInfoDetail {

	private NdUserInfo userInfo;

	public NdUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(NdUserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
