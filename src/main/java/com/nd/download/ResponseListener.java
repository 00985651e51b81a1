package com.nd.download;

public interface ResponseListener {
	/**
	 * Called for message.what 2 with the percent of a download. Implementors override either method.
	 */
	default void onProgress(int taskId, int progress) {
	}

	default void onResponse(int taskId, int progress) {
		onProgress(taskId, progress);
	}
}
