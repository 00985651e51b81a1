/*
 * Posted by PageUserInfoCallback five seconds after a failed page request; it runs
 * fetchUserInfoPage again on that callback's holder.
 */
package com.nd.commplatform.uap;

final class RetryRunnable implements Runnable {

    final PageUserInfoCallback owner;

    RetryRunnable(PageUserInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.fetchUserInfoPage();
    }
}
