/*
 * Calls owner.releaseState each time the attached view loses focus. Gaining focus does nothing.
 */
package com.nd.commplatform.message.usermsg;

import android.view.View;

final class FocusReleaseListener implements View.OnFocusChangeListener
{
    final MessageChatPage owner;

    FocusReleaseListener(MessageChatPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        if (!hasFocus)
        {
            owner.releaseState();
        }
    }
}
