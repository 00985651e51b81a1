package com.nd.commplatform.friend2;

import com.nd.download.ProcessErrorListener;

final class ErrorListenerD implements ProcessErrorListener {

    final SearchUserByAgeSexRequest task;

    ErrorListenerD(final SearchUserByAgeSexRequest task) {
        this.task = task;
    }

    @Override
    public final void onProcessError(int requestId, int i, Exception exception) {
        if (requestId == task.requestId && i != 0) {
            task.notifyCallback(-2, task.createPageList());
        }
    }
}
