/*
 * Opens the app list for the MyInfoPage's host user when hostUin is set, passing an empty string
 * in place of a null nickname. With no hostUin the click does nothing.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.friend.ui.FriendAppListFrame;

final class SendMessageClickListener implements View.OnClickListener {
    final MyInfoPage owner;

    SendMessageClickListener(MyInfoPage _outer) {
        owner = _outer;
    }

    @Override
    public final void onClick(View view) {
        if (owner.hostUin != null) {
            String nickName = owner.hostNickName == null ? "" : owner.hostNickName;
            FriendAppListFrame.openAppList(owner.hostUin, nickName);
        }
    }
}
