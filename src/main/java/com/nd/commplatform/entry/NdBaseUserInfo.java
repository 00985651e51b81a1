/*
 * Basic user identity with checksum, nickname and uin, plus a friendship check that depends on the
 * shared platform login state.
 */
package com.nd.commplatform.entry;

import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.PlatformFacade;

public class NdBaseUserInfo {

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

	/**
	 * Returns false whenever the platform reports no login; otherwise the result comes only from
	 * PlatformConfig.isValid on this uin.
	 */
	public boolean isMyFriend() {
		if (!PlatformFacade.getInstance().isLoggedIn()) {
			return false;
		}
		return PlatformConfig.isValid(uin);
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
