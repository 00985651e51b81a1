/*
 * Sends each progress percentage reported for the owning task's session to its handler as action
 * 1, which refreshes the notification.
 */
package com.nd.commplatform.versionupdate;

final class ProgressListener implements com.nd.download.ResponseListener {

    final VersionUpdateTask owner;
    
    ProgressListener(VersionUpdateTask owner) {
        this.owner = owner;
    }
    @Override
    public final void onProgress(int id, int progress) {
        if (id == owner.sessionId)                
            owner.sendProgress(1, progress);
    }

}
