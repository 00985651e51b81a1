/*
 * Sends a keyed request for a command-102 tag on tap, guarded by the loading flag.
 * Cmd102ResultCallback clears that flag and replaces the message text.
 */
package com.nd.commplatform.message.sysmsg;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class Cmd102RequestTagItem extends KeyedRequestTagItem
{
    public Cmd102RequestTagItem(SysMsgModel msg, NdTag tag)
    {
        super(msg, tag);
    }

    @Override
    public void onAction(final NdFrameInnerContent context)
    {
        buildRequestKey();

        // Nothing is sent without a key or while an earlier request is still loading.
        if (requestKey != null && !isLoading())
        {
            setLoading(true);

            // The current tab id lets the callback return here through popWithResult.
            int requestId = FrameNavigator.getTab();

            final PlatformFacade facade = PlatformFacade.getInstance();
            Cmd102ResultCallback listener = new Cmd102ResultCallback(this,
                    context, requestId);

            context.notifyLoadStatus(true);
            context.add(listener);
            facade.requestByKeyRe(requestKey, context.getContext(), listener);
        }
    }
}
