/*
 * Calls IconDownloadTask.onResponse when a download finishes for the task's current requestId;
 * onResponse then reads and parses the buffered reply.
 */
package com.nd.commplatform.request2;

import com.nd.download.ProcessCompleteListener;

final class IconCompleteListener implements ProcessCompleteListener {
	final IconDownloadTask owner;
	IconCompleteListener(IconDownloadTask owner) {
		this.owner = owner;
	}
	
	public final void onProcessComplete(int requestId, int rCode) {
		if (requestId == owner.requestId) {
			owner.onResponse(requestId);
		}
	}
}
