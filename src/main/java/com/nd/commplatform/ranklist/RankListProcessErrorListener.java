/*
 * Reports -2 with a null result to its RankListByApp when an error callback's first argument
 * equals the current id and its second argument is nonzero.
 */
package com.nd.commplatform.ranklist;

import com.nd.download.ProcessErrorListener;

final class RankListProcessErrorListener implements ProcessErrorListener {
    final RankListByApp request;

    RankListProcessErrorListener(RankListByApp activity) {
        this.request = activity;
    }

    @Override
    public final void onProcessError(int errCode, int requestId, Exception arg2) {
        if ((errCode == request.requestId) && (0 != requestId)) {
            request.notifyCallback(-2, null);
        }
    }
}
