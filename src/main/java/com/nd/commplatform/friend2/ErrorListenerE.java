package com.nd.commplatform.friend2;

import com.nd.download.ProcessErrorListener;

final class ErrorListenerE implements ProcessErrorListener {

    final FriendToFriendsRequest task;

    ErrorListenerE(final FriendToFriendsRequest task) {
        this.task = task;
    }

    @Override
    public final void onProcessError(int requestId, int i, Exception exception) {
        if (requestId == task.requestId && i != 0) {
            task.notifyCallback(-2, task.createPageList());
        }
    }
}
