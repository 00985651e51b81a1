package com.nd.commplatform.friend2;

import com.nd.download.ProcessErrorListener;

final class ErrorListenerJ implements ProcessErrorListener {

    final FriendRemarkAct task;

    ErrorListenerJ(final FriendRemarkAct task) {
        this.task = task;
    }

    @Override
    public final void onProcessError(int requestId, int i, Exception exception) {
        if (requestId == task.requestId && i != 0) {
            task.notifyCallback(-2, null);
        }
    }
}
