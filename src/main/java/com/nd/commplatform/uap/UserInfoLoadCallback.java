/*
 * On a successful result, stores the user info on ActivityUserViewHolder, sets the holder as the
 * user view's click listener, binds the name and starts the avatar load. On failure it only logs
 * and sets no listener.
 */
package com.nd.commplatform.uap;

import android.util.Log;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdUserInfo;

final class UserInfoLoadCallback extends NdCallbackListener {

    final ActivityUserViewHolder panel;

    UserInfoLoadCallback(ActivityUserViewHolder panel) {
        this.panel = panel;
    }

    @Override
    public final void callback(int code, Object nd) {
        NdUserInfo info = (NdUserInfo) nd;
        if (null != info && 0 == code) {
            panel.userInfo = info;
            panel.userView.setOnClickListener(panel);
            panel.bindName();
            panel.loadAvatar();
        } else {
            Log.d("NdActivityUserViewHolder", "get user info fail.");
        }
    }
}
