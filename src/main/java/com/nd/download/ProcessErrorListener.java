/*
 * Callback taking task id, numeric code and exception; DownloadHandler calls it for code -1.
 */
package com.nd.download;

public interface ProcessErrorListener {
	void onProcessError(int taskId, int code, Exception error);
}
