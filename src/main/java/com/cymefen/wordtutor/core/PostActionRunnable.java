/*
 * Runs ServerCheck.syncPayStatusTail with the stored message, then sends empty message 2 to
 * home.initHandler once that call has returned.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.util.ServerCheck;

final class PostActionRunnable implements Runnable {
    private final String message;
    final WTHomeActivity home;
    
    PostActionRunnable(WTHomeActivity paramCWTHomeActivity, String paramString) {
        this.home = paramCWTHomeActivity;
        this.message = paramString;
    }
    
    @Override
    public final void run() {
        ServerCheck.syncPayStatusTail(home.hostActivity, message);
        home.initHandler.sendEmptyMessage(2);
    }
}
