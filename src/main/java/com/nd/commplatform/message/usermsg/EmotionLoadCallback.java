/*
 * Shows the loaded user's emotion text in the owner's description view, or reports the error code
 * through ErrorHandler.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.entry.NdUserInfo;

final class EmotionLoadCallback extends NdCallbackListener
{
    final MessageChatPage owner;

    EmotionLoadCallback(MessageChatPage owner)
    {
        this.owner = owner;
    }

    @Override
    public final void callback(int errorCode, Object data)
    {
        NdUserInfo info = (NdUserInfo)data;
        if (errorCode == 0)
        {
            // On success, data is cast to NdUserInfo and must not be null.
            owner.descView.setText(info.getEmotion());
        }
        else
        {
            ErrorHandler.showError(owner.getContext(), errorCode);
        }
    }
}
