/*
 * Any click on the attached view opens the message home through the static
 * MessageTabContent.openMessageHome.
 */
package com.nd.commplatform.message.usermsg;

import android.view.View;

final class ActionClickListener implements View.OnClickListener
{
    final MessageTabContent owner;
    ActionClickListener(MessageTabContent owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        MessageTabContent.openMessageHome();
    }
}
