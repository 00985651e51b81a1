/*
 * Wraps one system message with an Android Context and derives two things from its tags:
 * displayText, the concatenated display text of every tag, and tagItems, one item for each action
 * tag whose command id is mapped. Tag items hold this model and, after a successful request, call
 * setContent2, which replaces the message content and reparses so both are rebuilt. The other
 * methods read or write the wrapped message's status, send time and app info.
 */
package com.nd.commplatform.message.sysmsg;

import android.content.Context;

import com.nd.commplatform.entry.NdSysMsgInfo;
import com.nd.commplatform.entry.NdTag;

import java.util.ArrayList;
import java.util.List;

public class SysMsgModel
{
    private NdSysMsgInfo msgInfo;
    private Context context;
    private String displayText;
    private List<MsgTagItem> tagItems;

    public SysMsgModel(NdSysMsgInfo msgInfo, Context context)
    {
        this.msgInfo = msgInfo;
        this.context = context;

        parseTags();
    }

    // maps an action tag's command id (and for 101 its first param) to its item type
    private static MsgTagItem createTagItem(SysMsgModel msg, NdTag tag)
    {
        MsgTagItem item = null;
        // Non-action tags, command ids other than 1, 2, 4, 101, 102 and 103, and a 101 tag with no
        // params or a first param other than 1 or 2 all yield null, which parseTags skips.
        if (tag.isAction())
        {
            int cmdId = tag.getCmdId();
            switch (cmdId)
            {
                case 1:
                    item = new ProfileTagItem(msg, tag);
                    break;
                case 2:
                    item = new LinkTagItem(msg, tag);
                    break;
                case 4:
                    item = new ActionTagItem(msg, tag);
                    break;
                case 101:
                    List<String> list = tag.getParams();
                    if (list.size() > 0)
                    {
                        String type = list.get(0);
                        // The first param must be a decimal integer for parseInt. For example, "1"
                        // gives Cmd101Type1RequestTagItem, while "3" gives no item.
                        int i = Integer.parseInt(type);
                        switch (i)
                        {
                            case 1:
                                item = new Cmd101Type1RequestTagItem(msg, tag);
                                break;
                            case 2:
                                item = new Cmd101Type2RequestTagItem(msg, tag);
                                break;
                        }
                    }
                    break;
                case 102:
                    item = new Cmd102RequestTagItem(msg, tag);
                    break;
                case 103:
                    item  = new Cmd103RequestTagItem(msg, tag);
                    break;
            }
        }
        return item;
    }

    public String getAppId2()
    {
        return String.valueOf(msgInfo.getAppInfo().getAppId());
    }

    public void setAppCheckSum(String appCheckSum)
    {
        msgInfo.getAppInfo().setCheckSum(appCheckSum);
    }

    public Context getContext()
    {
        return context;
    }

    public void setContent2(String content)
    {
        // Clearing displayText first is what lets parseTags rebuild; without it, parseTags would
        // only empty the item list.
        displayText = null;

        msgInfo.getMsgContent().setContent(content);
        parseTags();
    }

    public boolean isStatus()
    {
        return msgInfo.isStatus();
    }

    public boolean hasTags()
    {
        // tagItems stays null until the first item is created, so both null and an empty list
        // count as having no tags.
        return tagItems == null ? false : (tagItems.size() > 0);
    }

    public List<MsgTagItem> getTagItems()
    {
        return tagItems;
    }

    public void parseTags()
    {
        // The list is emptied before the displayText check, so a call made while displayText is
        // set leaves tagItems empty. setContent2 avoids this by nulling displayText first.
        if (tagItems != null)
        {
            tagItems.clear();
        }
        if (displayText == null)
        {
            List<NdTag> tags = msgInfo.getMsgContent().getTagList();

            StringBuilder sb = new StringBuilder();
            // Example: display texts "Ann " and "sent a request" give displayText "Ann sent a
            // request", and each of those tags that createTagItem maps adds one item.
            int count = tags.size();
            for (int i = 0; i < count; i++)
            {
                NdTag tag = tags.get(i);

                sb.append(tag.getDisplayText());

                MsgTagItem item = createTagItem(this, tag);
                if (item != null)
                {
                    if (tagItems == null)
                    {
                        tagItems = new ArrayList<MsgTagItem>();
                    }
                    tagItems.add(item);
                }
            }

            if (sb.length() > 0)
            {
                displayText = sb.toString();
            }
            // With no tags, or only empty display texts, displayText ends up as "" rather than
            // null.
            if (displayText == null)
            {
                displayText = "";
            }
        }
    }

    public void markStatus()
    {
        msgInfo.setStatus(true);
    }

    public String getAppName2()
    {
        return msgInfo.getAppInfo().getAppName();
    }

    public String getAppCheckSum()
    {
        return msgInfo.getAppInfo().getCheckSum();
    }

    public List<NdTag> getTagList2()
    {
        return msgInfo.getMsgContent().getTagList();
    }

    public String getDisplayText()
    {
        return displayText;
    }

    public String getSendTime()
    {
        return msgInfo.getSendTime();
    }
}
