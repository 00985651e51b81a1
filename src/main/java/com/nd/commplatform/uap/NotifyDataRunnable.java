/*
 * Runnable that calls notifyDataSetChanged on the holder's adapter when run, so a list refresh can
 * be posted to a view's queue.
 */
package com.nd.commplatform.uap;

final class NotifyDataRunnable implements Runnable {

    final ActivityUserNonScrollListHolder owner;

    NotifyDataRunnable(ActivityUserNonScrollListHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.adapter.notifyDataSetChanged();
    }
}
