/*
 * Passes downloaded and total byte counts for this task's session to the task's DownloadCallback
 * as size progress; other sessions and a null callback are ignored.
 */
package com.nd.commplatform.versionupdate;

final class DownloadByteProgressListener implements com.nd.download.ProgressListener {
   
    final AppDownloadTask owner;
    
    DownloadByteProgressListener(AppDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(int id, long downloadedSize, long totalSize) {
        if (id == owner.sessionId && owner.callback != null)
            owner.callback.onSizeProgress(id, downloadedSize, totalSize);
    }

}
