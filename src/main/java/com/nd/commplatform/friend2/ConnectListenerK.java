package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class ConnectListenerK implements BuildConnectListener {

    final GetFriendsSimpleInfoAct task;

    ConnectListenerK(final GetFriendsSimpleInfoAct task) {
        this.task = task;
    }

    @Override
    public final void onBuildConnect(int requestId, int i) {
        if (i != 0 && requestId == task.requestId) {
            task.notifyCallback(-2, null);
        }
    }
}
