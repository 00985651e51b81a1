package com.cymefen.wordtutor.util;

import android.os.Handler;

import com.cymefen.wordtutor.network.PayLogClient;

/**
 * CheckTask — background worker that queries the pay log for the
 * current key and posts message 3, 4 or 5 to the owning handler
 * depending on the result.
 */
final class CheckTask implements Runnable {

    private final Handler handler;

    CheckTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        int state = PayLogClient.queryPayLog(ServerCheck.activity, ServerCheck.currentKey);
        if (state == 0) {
            handler.sendEmptyMessage(3);
        } else if (state == 1) {
            handler.sendEmptyMessage(4);
        } else {
            handler.sendEmptyMessage(5);
        }
    }
}
