/*
 * Loads more new words when the list is scrolled to its end by starting a WordLoadTask. The
 * activity's showMeaning field allows a load, and showPhonetic marks that a load has started.
 */
package com.cymefen.wordtutor.core;

import android.util.Log;
import android.widget.AbsListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final WTNewWordActivity activity;
    
    LoadMoreScrollListener(WTNewWordActivity paramWTNewWordActivity) {
        this.activity = paramWTNewWordActivity;
    }
    
    @Override
    public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3) {
        // When wordList holds fewer entries than category, showMeaning is cleared and no load
        // starts.
        if (activity.wordList.size() < activity.category)
            activity.showMeaning = false;
        // Load the next page once the last item becomes visible
        if ((activity.showMeaning) && (!activity.scrolled) && 
            (paramInt1 + paramInt2 == paramInt3)){
            // Cleared before execute, so later scroll events do not start a second task.
            activity.showMeaning = false;
            Log.e("onScroll", String.valueOf(paramInt3));
            activity.showPhonetic = true;
            new WordLoadTask(activity).execute(new Integer[] { null, null, null });
        }
        // showMeaning comes back on only while showPhonetic is false.
        if (!activity.showPhonetic)
            activity.showMeaning = true;
    }
    
    @Override
    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
    }
}
