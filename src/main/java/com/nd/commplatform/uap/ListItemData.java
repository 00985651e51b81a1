/*
 * Adapts a ListEntry held in mWrapperData for the rows built by ItemListAdapter. Checksum, uin and
 * summary come from userInfo, and the summary uses the context of the adapter's panel list view.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.listitem.DataWrapper;

final class ListItemData extends DataWrapper {
    final ItemListAdapter adapter;

    ListItemData(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final String getChecksum() {
        return ((ListEntry) mWrapperData).userInfo.getCheckSum();
    }

    @Override
    public final String getContent() {
        return PlatformMapBuilder.buildSummary(adapter.panel.listView.getContext(),
                ((ListEntry)mWrapperData).userInfo);
    }

    @Override
    public final String getName() {
        // The remark name is preferred. The userInfo nickname is used only when that name is null.
        String name = ((ListEntry)mWrapperData).remark.getName();
        if (null == name) {
            name = ((ListEntry)mWrapperData).userInfo.getNickName();
        }
        return name;
    }

    @Override
    public final String getUin() {
        return ((ListEntry)mWrapperData).userInfo.getUin();
    }

    @Override
    public final void setChecksum(String checksum) {
        ((ListEntry)mWrapperData).userInfo.setCheckSum(checksum);
        ((ListEntry)mWrapperData).remark.setChecksum(checksum);
    }

}
