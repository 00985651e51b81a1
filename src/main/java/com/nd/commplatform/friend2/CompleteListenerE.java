package com.nd.commplatform.friend2;

import com.nd.download.ProcessCompleteListener;

final class CompleteListenerE implements ProcessCompleteListener {

    final FriendToFriendsRequest task;

    CompleteListenerE(final FriendToFriendsRequest task) {
        this.task = task;
    }

    @Override
    public final void onProcessComplete(int requestId, int i) {
        if (requestId == task.requestId) {
            task.handleResponse(requestId);
        }
    }
}
