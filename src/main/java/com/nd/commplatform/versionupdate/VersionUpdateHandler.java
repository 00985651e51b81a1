/*
 * Starts a version update task on the thread of the given Looper, using the download parameters
 * fixed at construction. It stores the task's session id under the request id in the service's
 * shared sessionMap. Every message dispatched to this handler starts one more task.
 */
package com.nd.commplatform.versionupdate;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class VersionUpdateHandler extends Handler {
    private final String packageName;
    private final String versionName;
    private final String downloadUrl;
    private final int targetVersion;
    private final int requestId;
    private final int timeout;
    final ND2VersionUpdateService service;

    VersionUpdateHandler(ND2VersionUpdateService service, Looper looper, 
            String packageName, String versionName, String downloadUrl, int targetVersion, int requestId, int timeout) {
        super(looper);
        this.service = service;
        this.packageName = packageName;
        this.versionName = versionName;
        this.downloadUrl = downloadUrl;
        this.targetVersion = targetVersion;
        this.requestId = requestId;
        this.timeout = timeout;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        int sessionId = (new VersionUpdateTask()).start(packageName, versionName, downloadUrl, targetVersion, requestId, 
                timeout, service);
        ND2VersionUpdateService.sessionMap.put(requestId, sessionId);
    }

}
