/*
 * Forwards a completion callback to SubmitUserRankInfoRequest.onResponse only when its id equals
 * the request's current requestId; callbacks for any other id are ignored.
 */
package com.nd.commplatform.ranklist;

import com.nd.download.ProcessCompleteListener;

final class SubmitUserRankInfoProcessCompleteListener implements ProcessCompleteListener {
    final SubmitUserRankInfoRequest request;

    SubmitUserRankInfoProcessCompleteListener(SubmitUserRankInfoRequest activity) {
        this.request = activity;
    }

    @Override
    public final void onProcessComplete(int requestId, int arg1) {
        if (requestId == request.requestId) {
            request.onResponse(requestId);
        }
    }
}
