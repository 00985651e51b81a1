/*
 * Runs requestPay for the pay activity, then posts message 3 so the handler dismisses the progress
 * dialog after the request returns.
 */
package com.cymefen.wordtutor.core;

final class PayAndEnterTaskRunnable implements Runnable {
    final WTPayAndEnterActivity activity;

    @Override
    public final void run() {
        WTPayAndEnterActivity.requestPay(activity);
        activity.handler.sendEmptyMessage(3);
    }

    PayAndEnterTaskRunnable(WTPayAndEnterActivity owner) {
        super();
        activity = owner;
    }
}
