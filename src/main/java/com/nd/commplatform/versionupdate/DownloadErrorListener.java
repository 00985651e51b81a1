/*
 * On an error for this task's session with a non-zero connection flag, reports code -2 to the
 * listener; the exception itself is not passed on.
 */
package com.nd.commplatform.versionupdate;

final class DownloadErrorListener implements
        com.nd.download.ProcessErrorListener {

    final AppDownloadTask owner;
    
    DownloadErrorListener(AppDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onProcessError(int id, int connectionFlag, Exception exp) {
        if (id == owner.sessionId && connectionFlag != 0 && owner.listener != null)
            owner.listener.callback(-2, null);
    }
}
