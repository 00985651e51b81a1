/*
 * Handles a single NdUserInfo result for ActivityUserListController. On success it stores the info
 * in each ListEntry whose remark uin matches, marks those entries loaded and refreshes the
 * adapter. On failure it shows the error and logs, leaving entries in the requested state.
 */
package com.nd.commplatform.uap;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

final class SingleUserInfoCallback extends NdCallbackListener {

    final ActivityUserListController panel;

    SingleUserInfoCallback(ActivityUserListController panel) {
        this.panel = panel;
    }

    @Override
    public final void callback(int code, Object nd) {
        NdUserInfo info = (NdUserInfo) nd;
        if (0 == code && null != info) {
            final String uin = info.getUin();
            int nItems = panel.items.size();
            // Every item is scanned, including already loaded ones, so each entry sharing this uin
            // is updated.
            for (int i = 0; i < nItems; i++) {
                ListEntry item = panel.items.get(i);
                if (uin.equals(item.remark.getUin())) {
                    item.userInfo = info;
                    item.state = 2;
                }
            }
            panel.adapter.notifyDataSetChanged();
        } else {
            final Context ctx = panel.listView.getContext();
            ErrorHandler.showError(ctx, code);
            Log.d("NdActivityUserListViewHolder", "get user info fail.");
        }
    }
}
