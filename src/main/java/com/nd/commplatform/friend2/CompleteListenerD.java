package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerD implements ProcessCompleteListener {

    final SearchUserByAgeSexRequest task;

    CompleteListenerD(final SearchUserByAgeSexRequest task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResponse(requestId);
        }
    }
}
