/*
 * Passes the chat page load result to the owner's pageLoader, error code and page together. Error
 * handling is left to onPageLoaded.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPageList;

final class ListLoadCallback extends NdCallbackListener
{
    final MessageChatPage owner;

    ListLoadCallback(MessageChatPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void callback(int errorCode, Object data)
    {
        NdPageList page = (NdPageList)data;
        owner.pageLoader.onPageLoaded(errorCode, page);
    }
}
