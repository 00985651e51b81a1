/*
 * Callback taking a task id and status; DownloadHandler calls it for message code 0.
 */
package com.nd.download;

public interface BuildConnectListener {
	void onBuildConnect(int taskId, int status);
}
