/*
 * Reports -2 with a null result to its AppAchieveListRequest when a connect callback's first
 * argument equals that request's current id and the length is nonzero.
 */
package com.nd.commplatform.ranklist;

import com.nd.download.BuildConnectListener;

final class AppAchieveListBuildConnectListener implements BuildConnectListener {
    final AppAchieveListRequest request;

    AppAchieveListBuildConnectListener(AppAchieveListRequest activity) {
        this.request = activity;
    }

    @Override
    public final void onBuildConnect(int errCode, int entityLength) {
        if ((0 != entityLength) && (errCode == request.requestId)) {
            request.notifyCallback(-2, null);
        }
    }
}
