/*
 * Base for tag items that send a request keyed by their tag. It builds the key from the tag's
 * command id and params and keeps the loading flag that subclasses use to refuse a second tap
 * while a request is pending.
 */
package com.nd.commplatform.message.sysmsg;

import com.nd.commplatform.entry.NdTag;

import java.util.List;

public abstract class KeyedRequestTagItem extends MsgTagItem
{
    public KeyedRequestTagItem(SysMsgModel msg, NdTag tag)
    {
        super(msg, tag);
    }

    protected String requestKey;
    protected boolean loading = false;

    protected void setLoading(boolean loading)
    {
        this.loading = loading;
    }

    protected boolean isLoading()
    {
        return loading;
    }

    // key is the command id followed by each param, separated by '|'
    protected void buildRequestKey()
    {
        // The key is built once and then reused; for example, cmd id 101 with params "2" and "77"
        // gives "101|2|77". The params list must not be null here.
        if (requestKey == null)
        {
            StringBuilder sb = new StringBuilder();

            sb.append(String.valueOf(tag.getCmdId()));
            List<String> paramList = tag.getParams();
            for (String param : paramList)
            {
                sb.append("|");
                sb.append(param);
            }

            requestKey = sb.toString();
        }
    }
}
