package com.nd.commplatform.common;

/**
 * Progress of a file download: done, percent, and bytes so far of the total.
 */
public interface DownloadCallback {
	void onComplete(int sessionId, int taskId);

	void onProgress(int sessionId, int percent);

	void onSizeProgress(int sessionId, long downloadedSize, long totalSize);
}
