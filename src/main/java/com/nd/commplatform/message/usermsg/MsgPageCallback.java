/*
 * Forwards a loaded message page to the owner's pageLoader after passing it through
 * owner.fillNickNames. The nick-name fill runs whatever the error code.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class MsgPageCallback extends NdCallbackListener
{
    final MessageListView owner;

    MsgPageCallback(MessageListView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void callback(int errorCode, Object data)
    {
        NdPageList page = (NdPageList)data;
        owner.pageLoader.onPageLoaded(errorCode, owner.fillNickNames(page));
    }
}
