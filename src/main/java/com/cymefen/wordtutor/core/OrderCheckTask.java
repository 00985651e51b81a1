/*
 * Syncs the pay status for the stored order id, then sends message 2 to updateHandler; the message
 * goes only after the sync call returns normally.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.util.ServerCheck;

/**
 * 支付完成后记录该题库的购买状态，然后通知updateHandler(2)刷新下载管理
 */
final class OrderCheckTask implements Runnable {
    private final String orderId;
    final WTDownManagerActivity activity;

    OrderCheckTask(WTDownManagerActivity paramActivity, String paramString) {
        this.activity = paramActivity;
        this.orderId = paramString;
    }

    @Override
    public final void run() {
        ServerCheck.syncPayStatusTail(activity.hostActivity, orderId);
        activity.updateHandler.sendEmptyMessage(2);
    }
}
