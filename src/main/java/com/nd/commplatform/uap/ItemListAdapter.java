/*
 * Supplies rows for ActivityUserListController from its items list, reusing user list item views
 * tagged with a BaseUserHolder. Each row follows its ListEntry state. An unrequested entry
 * triggers a single-user fetch and shows empty, a pending one stays empty, and a loaded one is
 * bound and made clickable with the panel as listener. SingleUserInfoCallback later marks entries
 * loaded and refreshes this adapter.
 */
package com.nd.commplatform.uap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nd.commplatform.resource.LayoutIds;
import com.nd.commplatform.listitem.BaseUserHolder;
import com.nd.commplatform.widget.NdUserListItem;

final class ItemListAdapter extends ArrayAdapter {

    final ActivityUserListController panel;

    ItemListAdapter(ActivityUserListController panel, Context context) {
        // The resource ids are zero because getView inflates its own layout and getCount reads
        // panel.items instead of the ArrayAdapter's own list.
        super(context, 0, 0);
        this.panel = panel;
    }

    @Override
    public final int getCount() {
        return null != panel.items ? panel.items.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Context ctx = panel.listView.getContext();
        LayoutInflater inflater;
        if (null == convertView) {
            inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (NdUserListItem)inflater.inflate(
                    LayoutIds.userListItem, null);
            convertView.setTag(new BaseUserHolder((NdUserListItem) convertView,
                    new ListItemData(this)));
        }
        // A recycled view may still carry the panel as click listener from a loaded row. Clearing
        // it keeps empty rows unclickable until they are bound again.
        convertView.setOnClickListener(null);
        BaseUserHolder holder = (BaseUserHolder) convertView.getTag();
        holder.setPosition(position);
        holder.setSelected(false);
        ListEntry entry = panel.getItem(position);

        if (entry.state == 0) {

            ListEntry entryout = panel.items.get(position);
            panel.fetchUserInfo(entryout);
            holder.clear();
            entry.state = 1;
        } else if (1 == entry.state) { // request pending
            holder.clear();
        } else if (2 == entry.state) {
            holder.setSelected(true);
            holder.bindChecked(entry);
            convertView.setOnClickListener(panel);
        }
        return convertView;
    }
}
