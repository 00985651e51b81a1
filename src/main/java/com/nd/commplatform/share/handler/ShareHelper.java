/*
 * Opens the profile page for the given uin through ProfileNavigator.
 */
package com.nd.commplatform.share.handler;

import com.nd.commplatform.friend.ui.ProfileNavigator;

/**
 * 动态详情中的用户动作：打开该用户的资料页
 */
public class ShareHelper {

	public static void execute(String uin) {
		ProfileNavigator.openUserProfile(uin);
	}
}
