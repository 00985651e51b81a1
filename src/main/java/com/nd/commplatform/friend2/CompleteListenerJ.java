package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerJ implements ProcessCompleteListener {

    final FriendRemarkAct task;

    CompleteListenerJ(final FriendRemarkAct task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResult(requestId);
        }
    }
}
