/*
 * Sends a keyed request for a type-2 tag when tapped, at most one per item at a time.
 * Cmd101Type2ResultCallback later clears the guard and rewrites the message content.
 */
package com.nd.commplatform.message.sysmsg;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class Cmd101Type2RequestTagItem extends KeyedRequestTagItem
{
    public Cmd101Type2RequestTagItem(SysMsgModel msg, NdTag tag)
    {
        super(msg, tag);
    }

    @Override
    public void onAction(final NdFrameInnerContent context)
    {
        buildRequestKey();

        // A missing key or a pending request turns the tap into a no-op.
        if (requestKey != null && !isLoading())
        {
            setLoading(true);

            // The tab id is handed to the callback, which pops back to this tab on success.
            int requestId = FrameNavigator.getTab();

            final PlatformFacade facade = PlatformFacade.getInstance();
            Cmd101Type2ResultCallback listener = new Cmd101Type2ResultCallback(
                    this, context, requestId);

            context.notifyLoadStatus(true);
            context.add(listener);
            facade.requestByKeyRe(requestKey, context.getContext(), listener);
        }
    }
}
