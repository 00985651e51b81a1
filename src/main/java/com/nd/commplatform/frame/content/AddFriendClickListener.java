/*
 * Click handler that opens the dynamic list frame on every click; it stores the owning MyInfoPage
 * but the click does not read it.
 */
package com.nd.commplatform.frame.content;

import android.view.View;

import com.nd.commplatform.friend.ui.DynamicListFrame;

final class AddFriendClickListener implements View.OnClickListener {
    final MyInfoPage owner;

    AddFriendClickListener(MyInfoPage _outer) {
        owner = _outer;
    }

    @Override
    public final void onClick(View view) {
        DynamicListFrame.openDynamicList();
    }
}
