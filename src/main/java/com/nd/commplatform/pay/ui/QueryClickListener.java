/*
 * Sends a pay-for-another request built from the text in PayForAnotherRequestView's inputView, and
 * QueryResultCallback handles the reply.
 */
package com.nd.commplatform.pay.ui;

import android.view.View;

import com.nd.commplatform.PlatformFacade;

final class QueryClickListener implements android.view.View.OnClickListener {
	final PayForAnotherRequestView	owner;

	QueryClickListener(PayForAnotherRequestView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// While a callback is held under key 1 the click is ignored, so repeated taps send one
		// request. QueryResultCallback removes key 1 when the reply arrives.
		if (owner.getCallback(1) == null) {
			QueryResultCallback queryListener = new QueryResultCallback(this);
			owner.notifyLoadStatus(false);
			owner.add(1, queryListener, true);
			owner.notifyLoadStatus(true);
			PlatformFacade.getInstance().sendPayForAnother(owner.buildRequest(owner.inputView.getText().toString()), owner.getContext(),
					queryListener);
		}
	}
}
