package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class ConnectListenerL implements BuildConnectListener {

    final FriendRemarkAct2 task;

    ConnectListenerL(final FriendRemarkAct2 task) {
        this.task = task;
    }

    @Override
    public final void onBuildConnect(int requestId, int i) {
        if (i != 0 && requestId == task.requestId) {
            task.notifyCallback(-2, null);
        }
    }
}
