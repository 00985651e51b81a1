/*
 * Any click on the attached view clears the owning message tab's selected messages through
 * clearSelectedMessages.
 */
package com.nd.commplatform.message.usermsg;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener
{
    final MessageTabContent owner;
    ButtonClickListener(MessageTabContent owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.clearSelectedMessages();
    }
}
