/*
 * Callback taking a task id and status; DownloadHandler calls it for message code 3.
 */
package com.nd.download;

public interface ProcessCompleteListener {
	void onProcessComplete(int taskId, int status);
}
