package com.nd.commplatform.message.sysmsg;

import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * One tag of a system message, shown as a button on the detail page.
 */
public abstract class MsgTagItem
{
    protected NdTag tag;
    protected SysMsgModel msgModel;

    public MsgTagItem(SysMsgModel msg, NdTag tag)
    {
        this.msgModel = msg;
        this.tag = tag;
    }

    public String getLabel()
    {
        return tag.getDisplayText();
    }

    public abstract void onAction(NdFrameInnerContent context);
}
