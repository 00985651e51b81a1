/*
 * Runnable that performs a resumable GET into a local file for a task id. It opens a connection,
 * derives the file path from url, fallbackUrl and the connection, and asks DownloadEngine for a
 * resume offset. It then opens the target file and adds a RANGE header when resuming. After
 * registering the connection and getting the response code, access$2000 may replace the connection
 * before the headers are recorded and access$2600 streams the body into the file. The file and
 * connection are released in finally.
 */
package com.nd.download;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RangeDownloadTask implements Runnable {
	
	private final int taskId;
	private final Context context;
	private final String url;
	private final HashMap requestHeaders;
	private final DownloadHandler handler;
	private final String fallbackUrl;
	/**
	 * Always false from the only constructor and passed to getResumeOffset.
	 */
	private final boolean forceReload;
	final DownloadEngine owner;
	
	RangeDownloadTask (DownloadEngine engine, int taskId, Context context, String url, DownloadHandler handler, String fallbackUrl) {
		this.owner = engine;
		this.taskId = taskId;
		this.context = context;
		this.url = url;
		this.requestHeaders = null;
		this.handler = handler;
		this.fallbackUrl = fallbackUrl;
		this.forceReload = false;
	}
	
	@Override
	public final void run() {
		HttpURLConnection con = null;
		RandomAccessFile raf = null;

		try {
			con = DownloadEngine.access$1900(this.context, this.url, this.requestHeaders, this.taskId, this.handler);
			if(con != null) {
				// With automatic redirects off, a 3xx code comes back to this task; access$2000
				// receives the code, method and saved request properties, and its result replaces
				// con.
				con.setInstanceFollowRedirects(false);
				String filePath = DownloadEngine.access$1800(this.url, this.fallbackUrl, con);
				long offset = DownloadEngine.getResumeOffset(filePath, this.forceReload, this.taskId, this.handler);
				// An offset of -1 ends the task; finally still releases the connection.
				if(offset == -1L) {
					return;
				}

				raf = DownloadEngine.openTargetFile(filePath, this.taskId, this.handler);
				if(raf == null) {
					return;
				}

				con.setRequestMethod("GET");
				// An offset of 0 sends no RANGE header and requests the whole body; a stored
				// offset of 1000 becomes 999 and sends bytes=999-.
				if(offset > 0) {
					// resume from one byte before the stored length
					offset -= 1L;
					con.setRequestProperty("RANGE", "bytes=" + offset + "-");
				}

				DownloadEngine.connections.put(this.taskId, con);
				// Read before the response is requested, since HttpURLConnection throws
				// IllegalStateException for getRequestProperties once connected.
				Map<String, List<String>> requestProperties = con.getRequestProperties();
				int responseCode = DownloadEngine.access$1400(this.taskId, con, this.handler);
				con = DownloadEngine.access$2000(this.url, con, responseCode, this.taskId, this.handler, "GET", requestProperties);
				DownloadEngine.access$2400(this.taskId, con.getHeaderFields());
				// access$2600 receives the decremented offset, the same start position sent in the
				// RANGE header.
				DownloadEngine.access$2600(
						filePath, raf, con, offset, this.taskId, this.handler);
			}
		} catch (ProtocolException e) {
			DownloadEngine.access$2200(
					this.taskId, e, -2,
					this.handler);
		} catch (IOException e) {
			DownloadEngine.access$2200(this.taskId, e,
					-1, this.handler);
		} catch (Exception e) {
			DownloadEngine.access$2200(this.taskId, e,
					-100, this.handler);
		} finally {
			// The file is closed first, and a close failure is only printed, so access$2700 still
			// runs.
			if(raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			DownloadEngine.access$2700(con, this.taskId);
		}

	}
	
}
