/*
 * When a processing error with a nonzero type arrives for the current request id, reports -2 to
 * the request along with the object from its createPageList.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.ProcessErrorListener;

final class FriendAppTypeDynamicListErrorHandler implements ProcessErrorListener {
	final FriendAppTypeDynamicListRequest request;

	FriendAppTypeDynamicListErrorHandler(FriendAppTypeDynamicListRequest request) {
		this.request = request;
	}

	@Override
	public final void onProcessError(int requestId, int type, Exception e) {
		if (requestId == request.requestId && type != 0) {
			request.notifyCallback(-2,
					request.createPageList());
		}
	}
}
