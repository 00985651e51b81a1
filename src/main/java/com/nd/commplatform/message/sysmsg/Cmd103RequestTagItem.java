/*
 * Sends a keyed request for a command-103 tag on tap, one at a time per item. Cmd103ResultCallback
 * clears the guard and rebuilds the message text.
 */
package com.nd.commplatform.message.sysmsg;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class Cmd103RequestTagItem extends KeyedRequestTagItem
{
    public Cmd103RequestTagItem(SysMsgModel msg, NdTag tag)
    {
        super(msg, tag);
    }

    @Override
    public void onAction(final NdFrameInnerContent context)
    {
        buildRequestKey();

        // Tapping again while loading, or without a key, has no effect.
        if (requestKey != null && !isLoading())
        {
            setLoading(true);

            // The tab id is kept for the callback's popWithResult.
            int requestId = FrameNavigator.getTab();

            final PlatformFacade facade = PlatformFacade.getInstance();
            Cmd103ResultCallback callback = new Cmd103ResultCallback(this,
                    context, requestId);

            context.notifyLoadStatus(true);
            context.add(callback);

            facade.requestByKeyRe(requestKey, context.getContext(), callback);
        }
    }
}
