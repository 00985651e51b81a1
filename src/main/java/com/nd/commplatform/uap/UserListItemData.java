/*
 * Adapts a UserEntry held in mWrapperData for the rows built by UserListAdapter. Checksum, uin and
 * summary come from the loaded userInfo, with the summary using the panel list view's context, and
 * setChecksum writes the value to both userInfo and remark.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.listitem.DataWrapper;

final class UserListItemData extends DataWrapper {

    final UserListAdapter adapter;

    UserListItemData(UserListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final String getChecksum() {
        return ((UserEntry) mWrapperData).userInfo.getCheckSum();
    }

    @Override
    public final String getContent() {
        return PlatformMapBuilder.buildSummary(adapter.panel.listView.getContext(),
                ((UserEntry) mWrapperData).userInfo);
    }

    @Override
    public final String getName() {
        // A null remark name falls back to the userInfo nickname; any non-null remark name, even
        // an empty one, is used as is.
        String name = ((UserEntry) mWrapperData).remark.getName();
        if (null == name) {
            name = ((UserEntry) mWrapperData).userInfo.getNickName();
        }
        return name;
    }

    @Override
    public final String getUin() {
        return ((UserEntry) mWrapperData).userInfo.getUin();
    }

    @Override
    public final void setChecksum(String checksum) {
        ((UserEntry) mWrapperData).userInfo.setCheckSum(checksum);
        ((UserEntry) mWrapperData).remark.setChecksum(checksum);
    }

}
