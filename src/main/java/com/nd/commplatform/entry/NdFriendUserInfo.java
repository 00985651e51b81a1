/*
 * Friend entry pairing an NdBaseUserInfo with emotion text, an int online status and a point
 * string; the fields are package-private, so classes in this package can bypass the setters.
 */
package com.nd.commplatform.entry;

public class NdFriendUserInfo {

	NdBaseUserInfo baseUserInfo;
	String emotion;
	int onlineStatus;
	String point;

	public NdBaseUserInfo getBaseUserInfo() {
		return baseUserInfo;
	}

	public String getEmotion() {
		return emotion;
	}

	public int getOnlineStatus() {
		return onlineStatus;
	}

	public String getPoint() {
		return point;
	}

	public void setBaseUserInfo(NdBaseUserInfo baseUserInfo) {
		this.baseUserInfo = baseUserInfo;
	}

	public void setEmotion(String emotion) {
		this.emotion = emotion;
	}

	public void setOnlineStatus(int onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	public void setPoint(String point) {
		this.point = point;
	}
}
