/*
 * When this task's session completes, lets the task unbind and notify its listener, then reports
 * completion with the task id to the DownloadCallback if one is set.
 */
package com.nd.commplatform.versionupdate;

final class DownloadCompleteListener implements com.nd.download.ProcessCompleteListener {

    final AppDownloadTask owner;
    
    DownloadCompleteListener(AppDownloadTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onProcessComplete(int id, int connectionFlag) {
        if (id == owner.sessionId) {
            owner.onDownloadComplete(id);
            if (owner.callback != null)
                owner.callback.onComplete(id, owner.taskId);
        }
    }

}
