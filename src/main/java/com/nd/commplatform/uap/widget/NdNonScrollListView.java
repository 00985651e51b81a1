/*
 * Vertical LinearLayout that renders every row of a ViewListAdapter as a direct child view instead
 * of using a scrolling list. setAdapter moves the data-set observer to the new adapter and
 * rebuilds all children. Later adapter changes arrive through AdapterObserver and call update,
 * which rebinds rows in place if the count is unchanged and otherwise rebuilds them. One click
 * listener is shared by every row.
 */
package com.nd.commplatform.uap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class NdNonScrollListView extends LinearLayout {

    private AdapterObserver mObserver = new AdapterObserver(this);
    private ViewListAdapter mAdapter;
    private OnClickListener mListener;
    
   
   
    public NdNonScrollListView(Context context) {
        super(context);
    }

    public NdNonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    
    /**
     * Discards all rows and creates a fresh one per adapter position, passing null as convertView
     * so the adapter always inflates; each row gets the current shared click listener.
     */
    private void bind() {
        removeAllViews();
        if (mAdapter != null) {
            int count = mAdapter.getCount();
            for (int i=0; i<count; i++) {
                View view = mAdapter.getView(i, null, this);
                view.setOnClickListener(mListener);
                addView(view, i);
            }
        }        
    }
    
    final void update() {
        if (mAdapter != null) {
            int count = getChildCount();
            // A count change, say from 3 rows to 5, cannot be patched in place, so the whole list
            // is rebuilt.
            if (count != mAdapter.getCount()) {
                bind();
                return;
            }
            // Same count: each existing child goes back to the adapter as convertView, so new data
            // is bound into it without inflating.
            for (int i=0; i<count; i++)
                mAdapter.getView(i, getChildAt(i), this);
        }
    }
    
    public ViewListAdapter getAdapter() {
        return mAdapter;
    }
    
    public OnClickListener getOnClickListener() {
        return mListener;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Vertical is set only after XML inflation; instances built in code keep LinearLayout's
        // default horizontal orientation.
        setOrientation(VERTICAL);
    }
    
    public void setAdapter(ViewListAdapter adapter) {
        // Unregistering first stops the old adapter's later changes from refreshing this view.
        if (mAdapter != null)
            mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null)
            mAdapter.registerDataSetObserver(mObserver);
        bind();
    }
    
    @Override
    public void setOnClickListener(OnClickListener l) {
        mListener = l;
        int count = getChildCount();
        for (int i=0; i<count; i++)
            getChildAt(i).setOnClickListener(l);
    }
}
