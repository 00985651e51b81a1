/*
 * Receives module switch settings and turns the MyInfoPage's leaderboard and achievement entries
 * on or off to match.
 */
package com.nd.commplatform.frame.content;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdModuleSwitchInfo;

import java.util.List;

final class FriendModuleSwitchCallback extends NdCallbackListener {
    final MyInfoPage owner;

    FriendModuleSwitchCallback(MyInfoPage _outer) {
        super();
        owner = _outer;
    }

    @Override
    public final void callback(int code, Object data) {
        // A null list returns with no changes, and entries with an id other than 1 or 2 are
        // skipped. Example: a list holding only id 2 disabled calls
        // achievementHolder.enable(false) and leaves the leaderboard entry alone.
        List<NdModuleSwitchInfo> infoList = (List<NdModuleSwitchInfo>) data;
        if (infoList == null) {
            return;
        }
        for (NdModuleSwitchInfo info : infoList) {
            switch (info.getMoudleId()) {
                case 1:
                    owner.leaderboardHolder.enable(info.isEnable());
                    break;
                case 2:
                    owner.achievementHolder.enable(info.isEnable());
                    break;
            }
        }
    }
}
