/*
 * Handles the reply to the pay-for-another request on PayForAnotherRequestView. It shows a success
 * or failure message and leaves that content only on success.
 */
package com.nd.commplatform.pay.ui;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.entry.NdPayByAnotherRequestResultInfo;
import com.nd.commplatform.frame.FrameNavigator;

final class QueryResultCallback extends NdCallbackListener {
	final QueryClickListener	owner;

	QueryResultCallback(QueryClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(int responseCode, Object data) {
		NdPayByAnotherRequestResultInfo results = (NdPayByAnotherRequestResultInfo) data;
		owner.owner.notifyLoadStatus(false);
		if (responseCode == 0) {

			// An empty result list counts as failure. Otherwise only the first entry's isSucceed
			// decides the outcome.
			if (results.size() == 0)
				ErrorHandler.showMessage(owner.owner.getContext(), LabelStringIds.requestFailed);
			else {
				if (results.get(0).isSucceed()) {
					ErrorHandler.showMessage(owner.owner.getContext(), LabelStringIds.requestSucceed);
					FrameNavigator.popContent();
				} else
					ErrorHandler.showMessage(owner.owner.getContext(), LabelStringIds.requestFailed);
			}
		} else {
			ErrorHandler.showError(owner.owner.getContext(), responseCode);
		}
		// Clearing key 1 on every path lets QueryClickListener send again.
		owner.owner.remove(1);
	}
}
