/*
 * Posts action -1 to the task's handler, which cancels the notification, when this session reports
 * an error with a non-zero connection flag.
 */
package com.nd.commplatform.versionupdate;

final class ProcessErrorListener implements
        com.nd.download.ProcessErrorListener {

    final VersionUpdateTask owner;
    
    ProcessErrorListener(VersionUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onProcessError(int id, int connectionFlag, Exception exp) {
        if (id == owner.sessionId && connectionFlag != 0)
            owner.sendProgress(-1, 0);
    }
}
