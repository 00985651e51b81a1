/*
 * Reports -2 with null to SmsRechargeAct when a process error with a nonzero rCode hits its
 * current requestId. Errors for other ids are ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessErrorListener;

final class FriendsErrorHandler implements ProcessErrorListener {
	final SmsRechargeAct owner;

	FriendsErrorHandler(SmsRechargeAct _owner) {
		owner = _owner;
	}

	public final void onProcessError(int requestId, int rCode, Exception e) {
		if (requestId == owner.requestId && rCode != 0) {
			owner.notifyCallback(-2, null);
		}
	}
}
