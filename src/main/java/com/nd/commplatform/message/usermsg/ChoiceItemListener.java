/*
 * When a friend is chosen from the section panel, opens the remark page for that friend's uin,
 * showing the remark name or, if none is set, the nick name.
 */
package com.nd.commplatform.message.usermsg;

import com.nd.commplatform.friend.NdFriendSectionPanel;
import com.nd.commplatform.update.Profile;

final class ChoiceItemListener implements NdFriendSectionPanel.OnChoiceListItem
{
    final FriendListContent owner;

    ChoiceItemListener(FriendListContent owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onChoiceListItem(Profile friend)
    {
        final String nickName = friend.getNickName();
        String remark = friend.getRemarkName();
        // fall back to the nick name when no remark is set
        if (remark == null || remark.trim().equals(""))
        {
            // A whitespace-only remark such as "  " also falls back to the nick name.
            remark = nickName;
        }
        RemarkPage.openRemark(friend.getUin(), remark);
    }
}
