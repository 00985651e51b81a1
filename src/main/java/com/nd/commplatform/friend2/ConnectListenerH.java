package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class ConnectListenerH implements BuildConnectListener {

    final UnPlayFriendsAct task;

    ConnectListenerH(final UnPlayFriendsAct task) {
        this.task = task;
    }

    @Override
    public final void onBuildConnect(int requestId, int i) {
        if (i != 0 && requestId == task.requestId) {
            task.notifyCallback(-2, task.createPageList());
        }
    }
}
