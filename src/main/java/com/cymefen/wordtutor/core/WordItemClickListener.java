/*
 * Marks a tapped word as selected by writing 1 into activity.selectionState at the row position,
 * then refreshes the word adapter so the change shows; selectionState must already have an entry
 * for that position.
 */
package com.cymefen.wordtutor.core;

import android.view.View;
import android.widget.AdapterView;

final class WordItemClickListener implements AdapterView.OnItemClickListener {
    final WTNewWordActivity activity;
    
    WordItemClickListener(WTNewWordActivity paramWTNewWordActivity) {
        this.activity = paramWTNewWordActivity;
    }
    
    @Override
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        activity.selectionState.set(paramInt, Integer.valueOf(1));
        activity.wordAdapter.refresh();
    }
}
