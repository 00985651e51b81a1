/*
 * Result callback for loading a friend profile's user info.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

final class UserInfoCallback2 extends NdCallbackListener {

	final FriendProfilePage owner;

	UserInfoCallback2(FriendProfilePage friendProfilePage) {
		this.owner = friendProfilePage;
	}

	public void callback(int code, Object ret) {
		NdUserInfo resultUinfo = (NdUserInfo) ret;

		// The loading state is cleared first whatever the code; a nonzero code is reported, but a
		// non-null result is still applied.
		owner.notifyLoadStatus(false);
		if (0 != code) {
			ErrorHandler.handleError(
					owner.emotionView.getContext(), code);
		}
		// With a result, the page stores it, takes the nickname as title, refreshes the title bar,
		// then requests detailed info by uin and checksum and refreshes the emotion view.
		if(resultUinfo != null) {
			owner.userInfo = resultUinfo;
			owner.mTitle = owner.userInfo.getNickName();
			owner.notifyTitleBarStatus();

			owner.requestUserInfo(owner.userInfo.getUin(), owner.userInfo.getCheckSum());
			owner.refreshEmotion();
		}
	}

}
