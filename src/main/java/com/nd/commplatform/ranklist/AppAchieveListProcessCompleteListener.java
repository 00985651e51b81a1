/*
 * Forwards a completion callback to AppAchieveListRequest.onResponse only when its id equals the
 * request's current requestId, so callbacks for other requests are ignored.
 */
package com.nd.commplatform.ranklist;

import com.nd.download.ProcessCompleteListener;

final class AppAchieveListProcessCompleteListener implements ProcessCompleteListener {
    final AppAchieveListRequest request;

    AppAchieveListProcessCompleteListener(AppAchieveListRequest activity) {
        this.request = activity;
    }

    @Override
    public final void onProcessComplete(int requestId, int arg1) {
        if (requestId == request.requestId) {
            request.onResponse(requestId);
        }
    }
}
