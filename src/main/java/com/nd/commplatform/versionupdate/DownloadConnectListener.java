/*
 * Reports code -2 with no data to the task's NdCallbackListener when a connection for this task's
 * session fails, signalled by a non-zero flag.
 */
package com.nd.commplatform.versionupdate;

final class DownloadConnectListener implements
        com.nd.download.BuildConnectListener {

    final AppDownloadTask owner;
    
    DownloadConnectListener(AppDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onBuildConnect(int id, int connectionFlag) {
        if (connectionFlag != 0 && id == owner.sessionId
                && owner.listener != null)
            owner.listener.callback(-2, null);
    }

}
