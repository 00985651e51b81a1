/*
 * Handles the reply to a command-103 request. It clears the busy state and shows any server text.
 * On a zero server code it rebuilds the message by joining every tag's display text, with each
 * cmd-103 tag replaced by the ACTION_TAG_LABEL string, then pops back to the saved tab.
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

final class Cmd103ResultCallback extends NdCallbackListener
{
    final Cmd103RequestTagItem owner;

    private final int requestId;
    private final NdFrameInnerContent context;

    Cmd103ResultCallback(Cmd103RequestTagItem owner,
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

        // The busy state is reset before anything else, so the item is tappable again after any
        // reply.
        context.notifyLoadStatus(false);
        owner.setLoading(false);

        Context actContext = context.getContext();
        if (errorCode == 0)
        {
            String supCode = responseInfo.getErrorCode();
            String supText = responseInfo.getErrorText();
            // Server text is shown even when the code reports success.
            if (supText != null)
            {
                ErrorHandler.showMessage(actContext, supText);
            }
            // A null or non-zero code leaves the content as it was. parseInt expects a decimal
            // string.
            if (supCode == null || Integer.parseInt(supCode) != 0)
            {
                return;
            }

            // Only cmd-103 tags are swapped for the label. For example, display texts "Invite from
            // " and "Ann" plus a cmd-103 tag become "Invite from Ann" followed by the
            // ACTION_TAG_LABEL text.
            StringBuilder sb = new StringBuilder();
            List<NdTag> newTags = owner.msgModel.getTagList2();
            int count = newTags.size();
            for (int i = 0; i < count; i++)
            {
                NdTag newTag = newTags.get(i);
                if (newTag.getCmdId() == 103)
                {
                    sb.append(actContext
                            .getString(LabelStringIds.ACTION_TAG_LABEL));
                }
                else
                {
                    sb.append(newTag.getDisplayText());
                }
            }

            owner.msgModel.setContent2(sb.toString());

            FrameNavigator.popWithResult(requestId, null);
        }
        else
        {
            ErrorHandler.showError(actContext, errorCode);
        }
    }
}
