/*
 * Forwards integer progress for this task's session to the task's DownloadCallback.onProgress,
 * skipping other sessions and a null callback.
 */
package com.nd.commplatform.versionupdate;

final class DownloadProgressListener implements com.nd.download.ByteProgressListener {

    final AppDownloadTask owner;
    
    DownloadProgressListener(AppDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onByteProgress(int id, int progress) {
        if (id == owner.sessionId && owner.callback != null)
            owner.callback.onProgress(id, progress);
    }

}
