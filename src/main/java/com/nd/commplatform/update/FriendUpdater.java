package com.nd.commplatform.update;

import android.content.Context;

import com.nd.commplatform.entry.BaseFriendInfo;
import com.nd.commplatform.entry.NdUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes fetched user info into the friend cache; new friends are fetched one by one in order.
 */
final class FriendUpdater {

	final UpdateService completion;

	final List pendingRequests = new ArrayList();

	FriendUpdater(UpdateService completion) {
		this.completion = completion;
	}

	void update(List userInfoList) {
		for (int i = 0; i < userInfoList.size(); i++) {
			Profile profile = new Profile((NdUserInfo) userInfoList.get(i));
			BaseFriendInfo info = (BaseFriendInfo) completion.friendInfos.get(profile.getUin());
			if (info != null) {
				profile.setRemarkName(info.getComment());
				profile.setUpdateTime(info.getUpdateTime());
			}
			ProfileCache.getInstance().put(profile);
		}
	}

	void add(String uin, Context context) {
		pendingRequests.add(new AddFriendUpdateAction(this, uin, context));
		processNext();
	}

	/**
	 * Starts the first pending request; false when none is left.
	 */
	boolean processNext() {
		if (pendingRequests.isEmpty()) {
			return false;
		}
		((AddFriendUpdateAction) pendingRequests.get(0)).start();
		return true;
	}

	void addFriendMissing(NdUserInfo userInfo) {
		ProfileCache.getInstance().put(new Profile(userInfo));
	}
}
