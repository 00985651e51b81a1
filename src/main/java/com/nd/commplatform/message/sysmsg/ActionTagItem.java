/*
 * Turns an action tag into a tap handler: each tap reads the tag's first param and, when there is
 * one, passes it to WebPayView.sendOrderSerial.
 */
package com.nd.commplatform.message.sysmsg;

import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.payment.WebPayView;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class ActionTagItem extends MsgTagItem
{
    public ActionTagItem(SysMsgModel msg, NdTag tag)
    {
        super(msg, tag);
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
    public void onAction(NdFrameInnerContent context)
    {
        // Params are read again on every tap. A null or empty list leaves argument at whatever an
        // earlier tap stored.
        loadParams();
        if (argument != null)
        {
            WebPayView.sendOrderSerial(argument);
        }
    }
}
