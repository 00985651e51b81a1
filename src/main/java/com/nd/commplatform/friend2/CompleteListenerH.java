package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerH implements ProcessCompleteListener {
    final UnPlayFriendsAct task;

    CompleteListenerH(final UnPlayFriendsAct task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResult(requestId);
        }
    }
}
