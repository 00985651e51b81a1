/*
 * Handles a batch of NdUserInfo for ActivityUserListWithHeaderController, filling every unloaded
 * UserEntry whose remark uin matches and marking it loaded. On success it refreshes the adapter
 * only when something changed, then uses ShowListRunnable to re-enable loading and call loadMore
 * one second later. On failure it only shows the error.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

import java.util.List;

final class UserInfoListCallback extends NdCallbackListener {

    final ActivityUserListWithHeaderController panel;

    UserInfoListCallback(ActivityUserListWithHeaderController panel) {
        this.panel = panel;
    }

    @Override
    public final void callback(int code, Object nd) {
        List<NdUserInfo> infos = (List<NdUserInfo>) nd;
        if (0 == code && null != infos) {
            int updated = 0;
            int nInfo = infos.size();
            for (int i = 0; i < nInfo; i++) {
                NdUserInfo info = infos.get(i);
                int nItems = panel.items.size();
                for (int j = 0; j < nItems; j++) {
                    UserEntry entry = panel.items.get(j);
                    if (entry.state == 2)
                        continue;
                    String uin = info.getUin();
                    if (null != uin && uin.equals(entry.remark.getUin())) {
                        entry.userInfo = info;
                        entry.state = 2;
                        updated++;
                    }
                }
            }
            // Example: three results that match two unloaded rows give updated 2 and one refresh.
            // Zero matches skip the refresh but still schedule the next load.
            if (updated > 0) {
                panel.adapter.notifyDataSetChanged();
            }
            panel.listView.postDelayed(new ShowListRunnable(this), 1000);
        } else {
            ErrorHandler.showError(panel.listView.getContext(), code);
        }
    }
}
