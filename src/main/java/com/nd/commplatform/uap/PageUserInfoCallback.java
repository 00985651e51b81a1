/*
 * Handles a page of NdUserInfo results for ActivityUserNonScrollListHolder. It reports load status
 * false, copies each result into every not-yet-loaded FriendEntry whose remark uin matches, and
 * marks that entry loaded. It then schedules another fetchUserInfoPage call: one second later on
 * success, or after showing the error and waiting five seconds on failure.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

import java.util.List;

final class PageUserInfoCallback extends NdCallbackListener {

    final ActivityUserNonScrollListHolder owner;

    PageUserInfoCallback(ActivityUserNonScrollListHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void callback(int code, Object nd) {
        List<NdUserInfo> result = (List<NdUserInfo>) nd;
        owner.content.notifyLoadStatus(false);
        if (0 == code && null != result) {
            int nResult = result.size();
            for (int i = 0; i < nResult; i++) {
                NdUserInfo info = result.get(i);
                int nItems = owner.items.size();
                for (int j = 0; j < nItems; j++) {
                    FriendEntry entry = owner.items.get(j);
                    // Loaded entries are skipped, so an entry keeps the first info it matched.
                    // Several unloaded entries with the same uin all receive that info.
                    if (entry.state == 2) {
                        continue;
                    }
                    String uin = info.getUin();
                    if (null != uin && uin.equals(entry.remark.getUin())) {
                        entry.userInfo = info;
                        entry.state = 2;
                    }
                }
            }
            owner.listView.postDelayed(new DelayedReloadRunnable(this), 1000);

        } else {
            ErrorHandler.showError(owner.listView.getContext(), code);
            owner.listView.postDelayed(new RetryRunnable(this), 5000);
        }
    }

}
