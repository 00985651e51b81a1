/*
 * Makes a link tag tappable. The first param is read once, in the constructor, and opened with
 * ShareHelper.openLink on each tap. The label is wrapped in the LINK_TAG_LABEL format string.
 */
package com.nd.commplatform.message.sysmsg;

import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.share.ui.ShareHelper;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class LinkTagItem extends MsgTagItem
{
    public LinkTagItem(SysMsgModel msg, NdTag tag)
    {
        super(msg, tag);

        // Params are read here, unlike the action and profile items, so argument is fixed for the
        // item's lifetime.
        loadParams();
    }

    private String argument;

    private void loadParams()
    {
        List<String> params = tag.getParams();
        if (params != null && params.size() > 0)
        {
            argument = params.get(0);
        }
    }

    @Override
    public String getLabel()
    {
        String label = super.getLabel();

        // The base label is the single format argument of LINK_TAG_LABEL, resolved through the
        // model's context.
        return msgModel.getContext().getString(
                LabelStringIds.LINK_TAG_LABEL, label);
    }

    @Override
    public void onAction(NdFrameInnerContent context)
    {
        if (argument != null)
        {
            ShareHelper.openLink(argument);
        }
    }
}
