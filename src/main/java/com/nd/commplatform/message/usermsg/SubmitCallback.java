/*
 * Ends a chat send. The load indicator, the send button and the keyboard are reset first, whatever
 * the outcome; then success refreshes the page loader and failure shows the error.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.frame.FrameNavigator;

final class SubmitCallback extends NdCallbackListener
{
    final MessageChatPage owner;

    SubmitCallback(MessageChatPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void callback(int errorCode, Object data)
    {
        owner.notifyLoadStatus(false);
        owner.sendButton.setEnabled(true);
        FrameNavigator.hideKeyboard();
        if (errorCode == 0)
        {
            owner.pageLoader.refresh();
        }
        else
        {
            ErrorHandler.showError(owner.getContext(), errorCode);
        }
    }
}
