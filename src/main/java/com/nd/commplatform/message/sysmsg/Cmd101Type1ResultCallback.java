/*
 * Handles the reply to a type-1 request. It clears the item's busy state and shows any server
 * text. On a zero server code it rewrites the message as TYPE1_TAG_LABEL filled with the first
 * profile tag's display text, then pops back to the saved tab.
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

final class Cmd101Type1ResultCallback extends NdCallbackListener
{
    final Cmd101Type1RequestTagItem owner;

    private final int requestId;
    private final NdFrameInnerContent context;

    Cmd101Type1ResultCallback(Cmd101Type1RequestTagItem owner,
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

        // Both busy states are cleared before any check, so the item can be tapped again whether
        // the request succeeded or failed.
        owner.setLoading(false);
        context.notifyLoadStatus(false);

        Context actContext = context.getContext();
        if (errorCode == 0)
        {
            String supCode = responseInfo.getErrorCode();
            String supText = responseInfo.getErrorText();

            // Server text is shown whenever it is present, even when the code below reports
            // success.
            if (supText != null)
            {
                ErrorHandler.showMessage(actContext, supText);
            }
            // A missing code counts as failure. parseInt expects a decimal string here, so "0"
            // continues and "5" returns.
            if (supCode == null || Integer.parseInt(supCode) != 0)
            {
                return;
            }

            // These are the model's tags before setContent2 replaces them. For example, tags "Hi "
            // and a cmd-1 tag "Tom" give nickName "Tom"; with no cmd-1 tag the label gets "".
            List<NdTag> newTags = owner.msgModel.getTagList2();

            // display text of the first profile tag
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
                    LabelStringIds.TYPE1_TAG_LABEL, nickName);

            owner.msgModel.setContent2(text);

            FrameNavigator.popWithResult(requestId, null);
        }
        else
        {
            ErrorHandler.showError(actContext, errorCode);
        }
    }
}
