package com.nd.download;

public interface ByteProgressListener {
	/**
	 * Called for message.what 1. PostRequestTask sends the HTTP status here, downloads the percent.
	 */
	void onByteProgress(int taskId, int value);
}
