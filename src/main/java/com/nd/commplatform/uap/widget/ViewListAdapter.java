/*
 * BaseAdapter over a raw List that inflates one layout resource per row and hands row setup to a
 * ViewBinder. For a new row, the binder creates a holder object that is stored in the view's tag.
 * On every call, the binder fills that holder with the item at the position. A null item list is
 * treated as empty.
 */
package com.nd.commplatform.uap.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ViewListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List items;

    private int layoutResId;

    private ViewBinder viewBinder;

    public ViewListAdapter(Context context, List items, int layoutResId,
            ViewBinder viewBinder) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.layoutResId = layoutResId;
        this.viewBinder = viewBinder;
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Object holder = null;
        // Only a null convertView triggers inflation; a recycled view must already carry a holder
        // made by this adapter in its tag.
        boolean isNew = (convertView == null);
        if (isNew) {
            view = inflater.inflate(layoutResId, null);
            holder = viewBinder.createHolder(view);
            view.setTag(holder);
        }

        if (viewBinder != null) {
            // Reading the holder back from the tag lets new and recycled views bind the same way.
            holder = view.getTag();
            Object dataItem = getItem(position);
            viewBinder.bindHolder(holder, dataItem);
        }
        return view;
    }

    public interface ViewBinder {

        /**
         * Create an container to keep some handlers of sub-views.
         */
        public abstract Object createHolder(View view);

        /**
         * Bind an item into the container for future rendering.
         */
        public abstract void bindHolder(Object holder, Object item);
    }
}
