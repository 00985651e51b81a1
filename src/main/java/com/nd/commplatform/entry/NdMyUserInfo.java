package com.nd.commplatform.entry;

/**
 * The logged-in user's own basic info.
 */
public class NdMyUserInfo {

	private NdMyBaseInfo ndMyBaseInfo;

	public NdMyBaseInfo getNdMyBaseInfo() {
		return ndMyBaseInfo;
	}

	public void setNdMyBaseInfo(NdMyBaseInfo ndMyBaseInfo) {
		this.ndMyBaseInfo = ndMyBaseInfo;
	}
}
