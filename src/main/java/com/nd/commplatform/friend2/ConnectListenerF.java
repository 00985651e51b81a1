package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class ConnectListenerF implements BuildConnectListener {

    final FriendAppListAct task;

    ConnectListenerF(final FriendAppListAct task) {
        this.task = task;
    }

    @Override
    public final void onBuildConnect(int requestId, int i) {
        if (i != 0 && requestId == task.requestId) {
            task.notifyCallback(-2, task.createPageList());
        }
    }
}
