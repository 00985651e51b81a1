/*
 * Wraps one Profile for list rows. setCheckSum and each getter read the user set last, so setUser
 * with a non-null profile must come before them.
 */
package com.nd.commplatform.listitem;

import com.nd.commplatform.update.Profile;

public class UserProfileData {
	
	public void setUser(Profile user) {
		this.user = user;
	}

	public void setCheckSum(String checkSum) {
		user.setCheckSum(checkSum);
	}
	
	public String getCheckSum() {
		return user.getCheckSum();
	}
	
	/**
	 * Prefers the remark name, then the nickname. If both are null or empty the result is "", so
	 * it is never null.
	 */
	public String getDisplayName() {
		String name = user.getRemarkName();
		if (name == null || name.length() == 0)
			name = user.getNickName();
		if (name == null || name.length() == 0)
			name = "";
		return name;
	}
	
	public String getUin() {
		return user.getUin();
	}
	
	public String getEmotion() {
		return user.getEmotion();
	}

	protected Profile user;

}
