/*
 * A click opens the profile of the chat partner held in owner.userInfo, and does nothing while
 * userInfo is null.
 */
package com.nd.commplatform.message.usermsg;

import android.view.View;

import com.nd.commplatform.friend.ui.ProfileNavigator;

final class ContactClickListener implements View.OnClickListener
{
    final MessageChatPage owner;

    ContactClickListener(MessageChatPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        if (owner.userInfo != null)
        {
            ProfileNavigator.openUserProfile(owner.userInfo.getUin());
        }
    }
}
