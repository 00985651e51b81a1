/*
 * Marker interface with no methods; DownloadHandler stores an implementation as extraListener.
 */
package com.nd.download;

public interface TaskListener {
}
