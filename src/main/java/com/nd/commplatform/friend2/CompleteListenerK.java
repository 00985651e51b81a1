package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerK implements ProcessCompleteListener {

    final GetFriendsSimpleInfoAct task;

    CompleteListenerK(final GetFriendsSimpleInfoAct task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResponse(requestId);
        }
    }
}
