/*
 * Posted by AddresserListFrame to bind its list controller on a later pass of the message queue.
 */
package com.nd.commplatform.uap.addresser;

final class ListRefreshTask implements Runnable {
    private final AddresserListFrame owner;

    ListRefreshTask(AddresserListFrame frame) {
        owner = frame;
    }

    @Override
    public final void run() {
        owner.listPresenter.bind();
    }
}
