/*
 * When connection setup for the current request id gives a nonzero type, reports -2 to the request
 * together with the object returned by its createPageList.
 */
package com.nd.commplatform.dynamic;

import com.nd.download.BuildConnectListener;

final class FriendAppTypeDynamicListConnectHandler implements BuildConnectListener {
	final FriendAppTypeDynamicListRequest request;

	FriendAppTypeDynamicListConnectHandler(FriendAppTypeDynamicListRequest request) {
		this.request = request;
	}

	@Override
	public final void onBuildConnect(int requestId, int type) {
		if (type != 0 && requestId == request.requestId) {
			request.notifyCallback(-2,
					request.createPageList());
		}
	}
}
