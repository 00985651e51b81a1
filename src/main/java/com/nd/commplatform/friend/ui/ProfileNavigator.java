/*
 * Routes a user tap to a profile screen: FriendProfileView when a local profile exists, the
 * own-info page for the signed-in uin, otherwise FriendProfilePage. A null uin or null own uin
 * does nothing.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.content.MyInfoPage;

public class ProfileNavigator {
	public static void openUserProfile(String uin) {
		if (uin == null)
			return;
		PlatformFacade facade = PlatformFacade.getInstance();
		if (facade.hasProfile(uin)) {
			FriendProfileView.sendFriendRequest(uin);
		} else {
			String myUin = facade.getUin();
			if (myUin == null)
				return;
			if (!myUin.equals(uin))
				FriendProfilePage.sendUin(uin);
			else
				MyInfoPage.openMyInfo();
		}
	}
}
