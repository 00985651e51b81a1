/*
 * A nonzero connect status for the UploadContactsTask's current request is reported to its
 * callback as code -2 with null data.
 */
package com.nd.commplatform.friend2;

import com.nd.download.BuildConnectListener;

final class SecondConnectListener implements BuildConnectListener {
	final UploadContactsTask owner;

	SecondConnectListener(UploadContactsTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onBuildConnect(int requestId, int status) {
		if ((status != 0) && (requestId == this.owner.requestId)) {
			this.owner.notifyCallback(-2, null);
		}
	}
}
