package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerI implements ProcessCompleteListener {

    final FriendsByAppIdAct task;

    CompleteListenerI(final FriendsByAppIdAct task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResult(requestId);
        }
    }
}
