package com.nd.download;

/**
 * Held as DownloadHandler's listener for message.what -2, which no task sends.
 */
public interface RetryListener {
}
