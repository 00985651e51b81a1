/*
 * Calls RankListByApp.handleResponse only when the completion id equals the request's current
 * requestId, so completions for other requests are ignored.
 */
package com.nd.commplatform.ranklist;

import com.nd.download.ProcessCompleteListener;

final class RankListProcessCompleteListener implements ProcessCompleteListener {
    final RankListByApp request;

    RankListProcessCompleteListener(RankListByApp activity) {
        this.request = activity;
    }

    @Override
    public final void onProcessComplete(int requestId, int arg1) {
        if (requestId == request.requestId) {
            request.handleResponse(requestId);
        }
    }
}
