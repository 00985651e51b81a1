/*
 * Any click on the attached view navigates back through FrameNavigator.goBack with a null
 * argument.
 */
package com.nd.commplatform.message.usermsg;

import android.view.View;

import com.nd.commplatform.frame.FrameNavigator;

final class NoOpClickListener implements View.OnClickListener
{
    final FriendListContent owner;

    NoOpClickListener(FriendListContent owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        FrameNavigator.goBack(null);
    }
}
