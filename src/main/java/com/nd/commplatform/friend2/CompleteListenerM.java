package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerM implements ProcessCompleteListener {

    final DeleteFriendAct task;

    CompleteListenerM(final DeleteFriendAct task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResponse(requestId);
        }
    }
}
