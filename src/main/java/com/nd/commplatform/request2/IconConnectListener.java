/*
 * A nonzero connection code for IconDownloadTask's current request makes the task notify -2 with
 * no icon; zero codes are ignored.
 */
package com.nd.commplatform.request2;

import com.nd.download.BuildConnectListener;

final class IconConnectListener implements BuildConnectListener {
	final IconDownloadTask owner;
	IconConnectListener(IconDownloadTask owner) {
		this.owner = owner;
	}
	
	public final void onBuildConnect(int requestId, int rCode) {
		if (rCode != 0 && requestId == owner.requestId) {
			owner.notifyCallback(-2, null);
		}
	}
}
