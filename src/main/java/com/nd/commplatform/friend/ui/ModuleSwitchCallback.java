/*
 * Applies module switch results to the owning profile view: module id 1 enables or disables the
 * leaderboard holder, and id 2 does the same for the achievement holder.
 */
package com.nd.commplatform.friend.ui;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdModuleSwitchInfo;

import java.util.List;

final class ModuleSwitchCallback extends NdCallbackListener {
	
	ModuleSwitchCallback(FriendProfileView owner) {
		this.owner = owner;
	}

	final FriendProfileView owner;			
	
	public final void callback(int code, Object obj) {
		final List moduleSwitches = (List) obj;
		// A null list leaves both holders unchanged. Other module ids are skipped, and if an id
		// repeats, the later entry wins.
		if (moduleSwitches != null) {
			for (NdModuleSwitchInfo switchInfo : (List<NdModuleSwitchInfo>)moduleSwitches) {
				switch(switchInfo.getMoudleId()) {									
				case 1:
					owner.leaderboardHolder.enable(switchInfo.isEnable());
					break;
				case 2:
					owner.achievementHolder.enable(switchInfo.isEnable());
					break;
				}
			}		
		}			
	}
}
