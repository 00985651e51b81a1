/*
 * Handles the reply to a type-2 request. It resets the busy state and shows any server text. On a
 * zero server code it rewrites the message as REQUEST_TAG_LABEL filled with the display text of
 * the first cmd-1 tag, then pops back to the saved tab.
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

final class Cmd101Type2ResultCallback extends NdCallbackListener
{
    final Cmd101Type2RequestTagItem owner;

    private final int requestId;
    private final NdFrameInnerContent context;

    Cmd101Type2ResultCallback(Cmd101Type2RequestTagItem owner,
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

        // Resetting the load indicator and the loading flag comes first, so a failed reply still
        // lets the user tap again.
        context.notifyLoadStatus(false);
        owner.setLoading(false);

        Context actContext = context.getContext();
        if (errorCode == 0)
        {
            String supCode = responseInfo.getErrorCode();
            String supText = responseInfo.getErrorText();

            // Any server text is shown, including text sent along with a success code.
            if (supText != null)
            {
                ErrorHandler.showMessage(actContext, supText);
            }
            // Null or non-zero codes stop here, before the content changes. parseInt needs a
            // decimal string.
            if (supCode == null || Integer.parseInt(supCode) != 0)
            {
                return;
            }

            // The old tag list is read before setContent2 replaces it. For example, tags "Join "
            // and a cmd-1 tag "Club A" give title "Club A"; with no cmd-1 tag the title stays "".
            List<NdTag> newTags = owner.msgModel.getTagList2();

            String title = "";
            int count = newTags.size();
            for (int i = 0; i < count; i++)
            {
                NdTag newTag = newTags.get(i);
                if (newTag.getCmdId() == 1)
                {
                    title = newTag.getDisplayText();
                    break;
                }
            }
            String text = actContext.getString(
                    LabelStringIds.REQUEST_TAG_LABEL, title);
            owner.msgModel.setContent2(text);
            FrameNavigator.popWithResult(requestId, null);
        }
        else
        {
            ErrorHandler.showError(actContext, errorCode);
        }
    }
}
