/*
 * Click handler that opens the friend list only when the owning MyInfoPage has a non-null hostUin;
 * otherwise the click does nothing.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.friend.ui.FriendListFrame;

final class FriendListClickListener implements View.OnClickListener {
    final MyInfoPage owner;

    FriendListClickListener(MyInfoPage _outer) {
        owner = _outer;
    }

    @Override
    public final void onClick(View view) {
        if (owner.hostUin != null) {
            FriendListFrame.openFriendList(true, false);
        }
    }
}
