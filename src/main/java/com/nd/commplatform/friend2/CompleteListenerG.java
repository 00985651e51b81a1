package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerG implements ProcessCompleteListener {

    final AppUserListAct task;

    CompleteListenerG(final AppUserListAct task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResult(requestId);
        }

    }
}
