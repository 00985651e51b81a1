package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class ConnectListenerO implements BuildConnectListener {

    final BatchAddFriendsAct task;

    ConnectListenerO(final BatchAddFriendsAct task) {
        this.task = task;
    }

    @Override
    public final void onBuildConnect(int requestId, int i) {
        if (i != 0 && requestId == task.requestId) {
            task.notifyCallback(-2, null);
        }
    }
}
