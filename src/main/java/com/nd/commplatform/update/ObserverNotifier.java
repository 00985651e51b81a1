/*
 * Forwards an update list from UpdateService to the observers of the owning AccountManager: it
 * marks the owner as changed, then passes the list to notifyObservers.
 */
package com.nd.commplatform.update;

import java.util.List;

final class ObserverNotifier implements UpdateService.ResultListener {
    
    final DownloadRunnable task;
    
    ObserverNotifier(DownloadRunnable task) {
        this.task = task;
    }

    @Override
    public void onResult(List updates) {
        task.owner.setChanged();
        task.owner.notifyObservers(updates);
    }
}
