/*
 * Closes the given dialog, then starts WTHomeActivity from the download manager reached through
 * the handler and finishes that manager.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * 网络出错提示框的按钮：关闭提示框并返回首页
 */
final class StrangersResponseHandler implements View.OnClickListener {
    private final Dialog dialog;
    final DownManagerHandler handler;

    StrangersResponseHandler(DownManagerHandler paramHandler, Dialog paramDialog) {
        this.handler = paramHandler;
        this.dialog = paramDialog;
    }

    @Override
    public final void onClick(View paramView) {
        this.dialog.dismiss();
        Intent localIntent = new Intent(handler.activity.hostActivity, WTHomeActivity.class);
        // 67108864 equals 0x4000000, Intent.FLAG_ACTIVITY_CLEAR_TOP, so a running home instance
        // comes forward and the screens above it close.
        localIntent.setFlags(67108864);
        handler.activity.startActivity(localIntent);
        this.handler.activity.finish();
    }
}
