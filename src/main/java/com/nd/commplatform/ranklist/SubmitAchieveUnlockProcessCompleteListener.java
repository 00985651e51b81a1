/*
 * Forwards a completion callback to SubmitUserAchieveUnlockRequest.onResponse only when its id
 * equals the request's current requestId; callbacks for any other id are ignored.
 */
package com.nd.commplatform.ranklist;

import com.nd.download.ProcessCompleteListener;

final class SubmitAchieveUnlockProcessCompleteListener implements ProcessCompleteListener {
    final SubmitUserAchieveUnlockRequest request;

    SubmitAchieveUnlockProcessCompleteListener(SubmitUserAchieveUnlockRequest activity) {
        request = activity;
    }

    @Override
    public final void onProcessComplete(int requestId, int arg1) {
        if (requestId == request.requestId) {
            request.onResponse(requestId);
        }
    }
}
