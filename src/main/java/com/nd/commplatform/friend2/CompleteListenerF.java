package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerF implements ProcessCompleteListener {

    final FriendAppListAct task;

    CompleteListenerF(final FriendAppListAct task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResult(requestId);
        }
    }
}
