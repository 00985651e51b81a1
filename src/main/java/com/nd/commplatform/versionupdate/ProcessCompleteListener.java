/*
 * When the owning task's session finishes, posts action 2 at 100 percent so the notification shows
 * completion, then calls the task's cancelDownload.
 */
package com.nd.commplatform.versionupdate;

final class ProcessCompleteListener implements
        com.nd.download.ProcessCompleteListener {

    final VersionUpdateTask owner;
    
    ProcessCompleteListener(VersionUpdateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onProcessComplete(int id, int connectionFlag) {
        if (id == owner.sessionId) {
            owner.sendProgress(2, 100);        
            owner.cancelDownload();
        }
    }

}
