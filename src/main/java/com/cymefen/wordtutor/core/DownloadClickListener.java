/*
 * Acts on the download item whose index the activity stored in pendingPosition, so that field must
 * be set before onClick runs. An item in the pay status gets a loading dialog and a server check
 * whose result goes to updateHandler. Any other item is handed to the activity's own button logic.
 */
package com.cymefen.wordtutor.core;

import android.view.View;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.rewrite.TransparentDialog;
import com.cymefen.wordtutor.util.ServerCheck;

/**
 * 下载管理的按钮事件：未付费的题库先查询支付记录（结果交给updateHandler），
 * 其他的切换下载状态或打开已完成的题库
 */
final class DownloadClickListener implements View.OnClickListener {
    final WTDownManagerActivity activity;

    DownloadClickListener(WTDownManagerActivity paramActivity) {
        this.activity = paramActivity;
    }

    @Override
    public final void onClick(View view) {
        DownloadItem item = (DownloadItem) activity.downloadItems.get(activity.pendingPosition);
        // getStatus must be non-null here, because equals is called on it, and the text must match
        // exactly.
        if (item.getStatus().equals("\u4ed8\u8d39")) {
            activity.loadingDialog = new TransparentDialog(activity.hostActivity);
            activity.loadingDialog.setContentView(R.layout.loading);
            activity.loadingDialog.show();
            ServerCheck.startCheckForCourse(activity.hostActivity, item, activity.updateHandler);
        } else {
            WTDownManagerActivity.onItemButtonClick(activity, activity.pendingPosition + 1);
        }
    }
}
