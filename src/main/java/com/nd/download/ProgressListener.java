/*
 * Callback taking task id, current and total sizes; DownloadHandler calls it for code 4.
 */
package com.nd.download;

public interface ProgressListener {
	void onProgress(int taskId, long current, long total);
}
