package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class ConnectListenerG implements BuildConnectListener {

    final AppUserListAct task;

    ConnectListenerG(final AppUserListAct task) {
        this.task = task;
    }

    @Override
    public final void onBuildConnect(int requestId, int i) {
        if (i != 0 && requestId == task.requestId) {
            task.notifyCallback(-2, task.createPageList());
        }
    }
}
