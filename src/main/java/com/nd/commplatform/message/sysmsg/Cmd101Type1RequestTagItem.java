/*
 * Sends a keyed request when its tag is tapped. The loading flag allows only one request per item
 * at a time, and Cmd101Type1ResultCallback later clears that flag and rewrites the message.
 */
package com.nd.commplatform.message.sysmsg;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class Cmd101Type1RequestTagItem extends KeyedRequestTagItem
{
    public Cmd101Type1RequestTagItem(SysMsgModel msg, NdTag tag)
    {
        super(msg, tag);
    }

    @Override
    public void onAction(final NdFrameInnerContent context)
    {
        buildRequestKey();

        // A tap does nothing while a request is pending or while there is no key.
        if (requestKey != null && !isLoading())
        {
            setLoading(true);

            // The current tab is kept so the callback can pop back to it with popWithResult.
            int requestId = FrameNavigator.getTab();

            final PlatformFacade facade = PlatformFacade.getInstance();
            Cmd101Type1ResultCallback callback = new Cmd101Type1ResultCallback(
                    this, context, requestId);

            context.notifyLoadStatus(true);
            context.add(callback);

            facade.requestByKeyRe(requestKey, context.getContext(), callback);
        }
    }
}
