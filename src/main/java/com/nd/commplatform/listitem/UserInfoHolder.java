/*
 * Wraps an optional ThirdPlatformUserInfo. The icon URL, id and nickname getters return null while
 * no info has been set, instead of dereferencing it.
 */
package com.nd.commplatform.listitem;

import com.nd.commplatform.entry.ThirdPlatformUserInfo;

public class UserInfoHolder {
	protected ThirdPlatformUserInfo info;

	public UserInfoHolder() {
	}

	public String getIconUrl() {
		return isEmpty() ? null : info.getIconUrl();
	}

	public String getUserId() {
		return isEmpty() ? null : info.getId();
	}

	public String getNickName() {
		return isEmpty() ? null : info.getNickName();
	}

	public void setInfo(ThirdPlatformUserInfo info) {
		this.info = info;
	}

	/**
	 * Returns the stored reference as is, so the result is null until setInfo has been called with
	 * a value.
	 */
	public ThirdPlatformUserInfo getInfo() {

		return info;
	}

	protected boolean isEmpty() {
		return info == null;
	}
}
