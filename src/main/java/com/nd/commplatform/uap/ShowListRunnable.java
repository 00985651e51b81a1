/*
 * Posted one second after a successful UserInfoListCallback. It sets the panel's canLoad flag
 * before calling loadMore, so loadMore already sees the flag set.
 */
package com.nd.commplatform.uap;

final class ShowListRunnable implements Runnable {

    final UserInfoListCallback owner;

    ShowListRunnable(UserInfoListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.panel.canLoad = true;
        owner.panel.loadMore();
    }
}
