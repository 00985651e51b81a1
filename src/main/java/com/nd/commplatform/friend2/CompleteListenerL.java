package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerL implements ProcessCompleteListener {

    final FriendRemarkAct2 task;

    CompleteListenerL(final FriendRemarkAct2 task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResponse(requestId);
        }
    }
}
