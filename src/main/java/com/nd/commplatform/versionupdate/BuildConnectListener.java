/*
 * On a failed connection (non-zero flag) for the owning task's session, posts action -1 so the
 * progress handler cancels the notification.
 */
package com.nd.commplatform.versionupdate;

final class BuildConnectListener implements
        com.nd.download.BuildConnectListener {

    final VersionUpdateTask owner;
    
    BuildConnectListener(VersionUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onBuildConnect(int id, int connectionFlag) {
        if (connectionFlag != 0 && id == owner.sessionId)
            owner.sendProgress(-1, 0);
    }

}
