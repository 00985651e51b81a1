/*
 * Fills the home activity's testList from the database, then sends message 1 to initHandler; the
 * list is assigned first, so the handler can read it.
 */
package com.cymefen.wordtutor.core;

import com.cymefen.wordtutor.data.DatabaseQueries;

/**
 * 首页初始化任务：读取题库列表，完成后通知initHandler(1)
 */
final class InitTask implements Runnable {
    final WTHomeActivity home;

    InitTask(WTHomeActivity paramCWTHomeActivity) {
        this.home = paramCWTHomeActivity;
    }

    @Override
    public final void run() {
        home.testList = DatabaseQueries.loadServerTests(home.hostActivity, 1);
        home.initHandler.sendEmptyMessage(1);
    }
}
