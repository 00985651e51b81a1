package com.nd.commplatform.friend2;

import com.nd.download.ProcessErrorListener;

final class ErrorListenerL implements ProcessErrorListener {

    final FriendRemarkAct2 task;

    ErrorListenerL(final FriendRemarkAct2 task) {
        this.task = task;
    }

    @Override
    public final void onProcessError(int requestId, int i, Exception exception) {
        if (requestId == task.requestId && i != 0) {
            task.notifyCallback(-2, null);
        }
    }
}
