/*
 * Adapts one NdUserMsgInfo, held in the inherited mWrapperData, to the list item holder. Each
 * accessor casts it and reads the send time, the content, or the sender's nick name, uin or
 * checksum.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.entry.NdUserMsgInfo;
import com.nd.commplatform.listitem.ItemDataHolder;

final class UserMsgItem extends ItemDataHolder
{
    final MessageListView owner;

    UserMsgItem(MessageListView owner)
    {
        this.owner = owner;
    }

    @Override
    public final String readText()
    {
        return ((NdUserMsgInfo)mWrapperData).getSendTime();
    }

    /**
     * Reports a value only while the message's status flag is false.
     */
    @Override
    public final boolean computeHasValue()
    {
        return !((NdUserMsgInfo)mWrapperData).isStatus();
    }

    @Override
    public final String getChecksum()
    {
        return ((NdUserMsgInfo)mWrapperData).getUserInfo().getCheckSum();
    }

    @Override
    public final String getContent()
    {
        return ((NdUserMsgInfo)mWrapperData).getMsgContent().getContent();
    }

    @Override
    public final String getName()
    {
        return ((NdUserMsgInfo)mWrapperData).getUserInfo().getNickName();
    }

    @Override
    public final String getUin()
    {
        return ((NdUserMsgInfo)mWrapperData).getUserInfo().getUin();
    }

    /**
     * Stores the given checksum in the sender's user info held by the wrapped message.
     */
    @Override
    public final void setChecksum(String text)
    {
        ((NdUserMsgInfo)mWrapperData).getUserInfo().setCheckSum(text);
    }
}
