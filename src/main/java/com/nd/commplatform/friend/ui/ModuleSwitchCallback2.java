/*
 * Applies module on/off switches to a friend profile page: each switch info in the returned list
 * enables or disables one holder on the page, chosen by module id.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdModuleSwitchInfo;

import java.util.List;

final class ModuleSwitchCallback2 extends NdCallbackListener {

	final FriendProfilePage owner;

	ModuleSwitchCallback2(FriendProfilePage friendProfilePage) {
		this.owner = friendProfilePage;
	}

	public void callback(int code, Object ret) {
		List<NdModuleSwitchInfo> moduleStatus = (List<NdModuleSwitchInfo>) ret;
		// A null result leaves both holders unchanged.
		if (moduleStatus == null) {
			return;
		}
		for (NdModuleSwitchInfo info : moduleStatus) {
			// Id 1 drives the leaderboard holder and id 2 the achievement holder; other ids are
			// skipped, and if an id repeats, the last entry wins.
			switch (info.getMoudleId()) {
			case 1:
				owner.leaderboardHolder.enable(info.isEnable());
				break;
			case 2:
				owner.achievementHolder.enable(info.isEnable());
				break;
			default:
				break;
			}
		}
	}

}
