/*
 * Filters the new-word list by the class picked in the class dialog. It stores the chosen name as
 * the activity's search text, closes the dialog, shows the name in the header and swaps in a fresh
 * WordListAdapter built with that filter.
 */
package com.cymefen.wordtutor.core;

import android.view.View;
import android.widget.AdapterView;

import com.cymefen.wordtutor.adapter.WordListAdapter;

import java.util.List;

final class ClassPickItemClickListener implements AdapterView.OnItemClickListener {
    private final List list;
    final NewWordToolbarClickListener parent;
    
    ClassPickItemClickListener(NewWordToolbarClickListener paramNewWordToolbarClickListener, List list) {
        this.parent = paramNewWordToolbarClickListener;
        this.list = list;
    }
    
    @Override
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Position maps straight into the list the dialog shows, so position 0 yields the
        // all-classes label rather than a real class name.
        this.parent.activity.searchText = (String) this.list.get(paramInt);
        parent.activity.dialog.dismiss();
        parent.activity.headerView.setText(parent.activity.searchText);
        parent.activity.wordAdapter = new WordListAdapter(parent.activity.activity, parent.activity.wordList, parent.activity.selectionState, parent.activity.searchText);
        parent.activity.wordAdapter.refresh();
        parent.activity.wordListView.setAdapter(parent.activity.wordAdapter);
    }
}
