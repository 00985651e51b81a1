/*
 * Forwards a click to the owner's clearButton, so that button's own click handling runs.
 */
package com.nd.commplatform.message.usermsg;

import android.view.View;

final class ProxyClickListener implements View.OnClickListener
{
    final RemarkPage owner;

    ProxyClickListener(RemarkPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.clearButton.performClick();
    }
}
