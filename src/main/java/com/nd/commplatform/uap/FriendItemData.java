/*
 * Adapts a FriendEntry held in mWrapperData for a list item holder. Checksum, uin and summary come
 * from the loaded NdUserInfo, the name comes from the activity remark, and a new checksum is
 * written to both records.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.listitem.DataWrapper;

final class FriendItemData extends DataWrapper {

    final ActivityUserNonScrollListHolder panel;

    FriendItemData(ActivityUserNonScrollListHolder panel) {
        this.panel = panel;
    }

    @Override
    public final String getChecksum() {
        return ((FriendEntry)mWrapperData).userInfo.getCheckSum();
    }

    @Override
    public final String getContent() {
        return PlatformMapBuilder.buildSummary(panel.listView.getContext(),
                ((FriendEntry)mWrapperData).userInfo);
    }

    @Override
    public final String getName() {
        // The remark's name wins. The nickname from user info is used only when the remark name is
        // null, so an empty remark name is still shown as is.
        String name = ((FriendEntry)mWrapperData).remark.getName();
        if (name == null) {
            name = ((FriendEntry)mWrapperData).userInfo.getNickName();
        }
        return name;
    }

    @Override
    public final String getUin() {
        return ((FriendEntry)mWrapperData).userInfo.getUin();
    }

    @Override
    public final void setChecksum(String checksum) {
        ((FriendEntry)mWrapperData).userInfo.setCheckSum(checksum);
        ((FriendEntry)mWrapperData).remark.setChecksum(checksum);
    }

}
