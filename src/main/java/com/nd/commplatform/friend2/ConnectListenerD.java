package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class ConnectListenerD implements BuildConnectListener {

    final SearchUserByAgeSexRequest task;

    ConnectListenerD(final SearchUserByAgeSexRequest task) {
        this.task = task;
    }

    @Override
    public final void onBuildConnect(int requestId, int i) {
        if (i != 0 && requestId == task.requestId) {
            task.notifyCallback(-2, task.createPageList());
        }
    }
}
