/*
 * Stores the tapped row index on the activity first, then calls the activity's shared click
 * listener, which reads pendingPosition, so a list tap and a button tap take the same path.
 */
package com.cymefen.wordtutor.core;

import android.view.View;
import android.widget.AdapterView;

/**
 * 下载列表项点击：记下点击的产品索引，交给下载管理的按钮事件监听器
 */
final class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    final WTDownManagerActivity activity;

    DownloadItemClickListener(WTDownManagerActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.pendingPosition = position;
        activity.clickListener.onClick(view);
    }
}
