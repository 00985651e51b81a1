/*
 * Runnable that calls fetchUserInfoPage directly on the holder it was built with, instead of going
 * through a callback as DelayedReloadRunnable does.
 */
package com.nd.commplatform.uap;

final class ReloadRunnable implements Runnable {

    final ActivityUserNonScrollListHolder owner;

    ReloadRunnable(ActivityUserNonScrollListHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fetchUserInfoPage();
    }
}
