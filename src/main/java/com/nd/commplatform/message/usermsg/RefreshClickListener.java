/*
 * Any click asks the owning chat page to send its message through trySend.
 */
package com.nd.commplatform.message.usermsg;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener
{
    final MessageChatPage owner;

    RefreshClickListener(MessageChatPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.trySend();
    }
}
