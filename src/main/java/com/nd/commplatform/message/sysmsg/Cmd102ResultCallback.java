/*
 * Handles the reply to a command-102 request. It clears the busy state and shows any server text.
 * On a zero server code it sets the message content to REQUEST_TAG_LABEL filled with the first
 * cmd-1 tag's display text, then pops back to the saved tab.
 */
package com.nd.commplatform.message.sysmsg;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.entry.NdMsgTagResp;
import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

final class Cmd102ResultCallback extends NdCallbackListener
{
    final Cmd102RequestTagItem owner;

    private final int requestId;
    private final NdFrameInnerContent context;

    Cmd102ResultCallback(Cmd102RequestTagItem owner,
            NdFrameInnerContent context, int requestId)
    {
        this.owner = owner;
        this.context = context;
        this.requestId = requestId;
    }

    @Override
    public final void callback(int errorCode, Object data)
    {
        NdMsgTagResp responseInfo = (NdMsgTagResp) data;

        // The busy state is cleared on every reply, so a failure does not leave the item locked.
        context.notifyLoadStatus(false);
        owner.setLoading(false);

        Context actContext = context.getContext();
        if (errorCode == 0)
        {
            String supCode = responseInfo.getErrorCode();
            String supText = responseInfo.getErrorText();
            // Server text appears whenever present, even alongside a success code.
            if (supText != null)
            {
                ErrorHandler.showMessage(actContext, supText);
            }
            // A null or non-zero code returns with the content unchanged. The code must be a
            // decimal string for parseInt.
            if (supCode == null || Integer.parseInt(supCode) != 0)
            {
                return;
            }

            // The current tags are read before setContent2 swaps them. For example, a cmd-1 tag
            // "Lee" gives "Lee" as the format argument; with no cmd-1 tag the argument is "".
            List<NdTag> newTags = owner.msgModel.getTagList2();

            String nickName = "";
            int count = newTags.size();
            for (int i = 0; i < count; i++)
            {
                NdTag newTag = newTags.get(i);
                if (newTag.getCmdId() == 1)
                {
                    nickName = newTag.getDisplayText();
                    break;
                }
            }
            String text = actContext.getString(
                    LabelStringIds.REQUEST_TAG_LABEL, nickName);
            owner.msgModel.setContent2(text);
            FrameNavigator.popWithResult(requestId, null);
        }
        else
        {
            ErrorHandler.showError(actContext, errorCode);
        }
    }
}
