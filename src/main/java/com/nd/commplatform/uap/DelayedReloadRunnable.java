/*
 * Posted with a delay by PageUserInfoCallback; when run, it asks that callback's holder to fetch a
 * user info page.
 */
package com.nd.commplatform.uap;

final class DelayedReloadRunnable implements Runnable {

    final PageUserInfoCallback owner;

    DelayedReloadRunnable(PageUserInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.fetchUserInfoPage();
    }
}
