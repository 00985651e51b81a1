/*
 * Opens a word test chosen on the home list. The item becomes the app-wide current item through
 * AppState. If its data is already downloaded, the choice screen starts and the host activity
 * finishes; otherwise WTHomeActivity.onTestSelected handles the item.
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cymefen.wordtutor.data.DatabaseFiles;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.util.AppState;

final class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeMessageHandler handler;
    
    HomeItemClickListener(HomeMessageHandler paramHomeMessageHandler) {
        this.handler = paramHomeMessageHandler;
    }
    
    @Override
    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Positions at or past the end of testList are ignored, which also keeps get() in range.
        if (paramInt < handler.home.testList.size()) {
            AppState.setCurrentItem((WordItem) handler.home.testList.get(paramInt));
            // pendingIndex is copied before the download check, so it is set on both branches.
            handler.home.pendingIndex = AppState.getCurrentItem().getIndex();
            if (DatabaseFiles.isDownloaded(AppState.getCurrentItem().getTestId(), AppState.getCurrentItem().getIndex(), handler.home.hostActivity)) {
                Intent localIntent = new Intent(this.handler.home.hostActivity, WTChoiceActivity.class);
                localIntent.setFlags(67108864);
                handler.home.startActivity(localIntent);
                this.handler.home.hostActivity.finish();
            }
            else {
                WTHomeActivity.onTestSelected(handler.home, paramInt);
            }
        }
    }
}
