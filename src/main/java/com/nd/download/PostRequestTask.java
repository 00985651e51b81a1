/*
 * Runnable that performs one HTTP POST for a task id and reports through DownloadEngine helpers.
 * It gets a connection from access$1900 and writes the body if it is non-empty. It then registers
 * the connection in DownloadEngine.connections, reads the response code and headers, and posts a
 * notice with the code. Finally it passes the response and ResponseBuffer to access$2300.
 * Exceptions map to codes -2, -1, -3 and -100, and access$2700 always runs last.
 */
package com.nd.download;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.HashMap;

final class PostRequestTask implements Runnable {
	
	private final int taskId;
	private final Context context;
	private final String url;
	private final byte[] body;
	/**
	 * Always null, because the only constructor assigns null.
	 */
	private final HashMap requestHeaders;
	private final DownloadHandler handler;
	private final ResponseBuffer callback;
	final DownloadEngine owner;
	
	PostRequestTask (DownloadEngine engine, int taskId, Context context, String url, DownloadHandler handler, byte[] body, ResponseBuffer callback) {
		this.owner = engine;
		this.taskId = taskId;
		this.context = context;
		this.url = url;
		this.requestHeaders = null;
		this.handler = handler;
		this.body = body;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		HttpURLConnection con = null;

		try {
			con = DownloadEngine.access$1900(
					this.context, this.url, this.requestHeaders, this.taskId, this.handler);
			// When access$1900 returns null, the request is skipped and only the finally cleanup
			// runs.
			if(con != null) {
				con.setRequestMethod("POST");
				con.setUseCaches(false);
				// A null or empty body sends no CONTENT-LENGTH header and opens no output stream.
				if(this.body != null && this.body.length > 0) {
					ByteArrayInputStream buf = new ByteArrayInputStream(this.body);
					long bodyLength = this.body.length;
					con.setRequestProperty("CONTENT-LENGTH", String.valueOf(bodyLength));
					OutputStream outputStream = con.getOutputStream();
					DownloadEngine.access$2500(
							outputStream, buf, this.taskId,
							bodyLength, this.handler);
				}

				// Keyed by task id before the response is read; DownloadHandler drops response and
				// progress messages when HttpManager.getConnection returns null for the task.
				DownloadEngine.connections
						.put(this.taskId, con);
				int responseCode = con.getResponseCode();
				DownloadEngine.access$2400(this.taskId, con.getHeaderFields());
				DownloadEngine
						.access$2100(1, this.taskId, responseCode, null,
								this.handler);
				long contentLength = con.getContentLength();
				DownloadEngine.access$2300(
						responseCode, con, this.taskId, this.callback, contentLength, this.handler);
			}
		} catch (ProtocolException e) {
			DownloadEngine.access$2200(
					this.taskId, e, -2,
					this.handler);
		} catch (IOException e) {
			DownloadEngine.access$2200(this.taskId, e,
					-1, this.handler);
		} catch (OutOfMemoryError e) {
			// OutOfMemoryError is not an Exception, so it is reported through access$2100 with -1,
			// -3 and the error itself rather than through access$2200.
			e.printStackTrace();
			DownloadEngine.access$2100(
					-1, this.taskId, -3, e, this.handler);
		} catch (Exception e) {
			DownloadEngine.access$2200(this.taskId, e,
					-100, this.handler);
		} finally {
			// Runs after success, any caught failure or a null connection, so con may be null
			// here.
			DownloadEngine.access$2700(con, this.taskId);
		}

	}
	
}
