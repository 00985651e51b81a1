package com.cymefen.download;

/**
 * Receives the progress and the result of a download.
 */
public interface DownloadListener
{
	void onFailure();

	void onProgress(int progress);

	void onLength(Integer length);

	void onComplete();
}
