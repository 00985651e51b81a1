/*
 * Static facade over one shared DownloadEngine. getInstance lazily creates the singleton, and its
 * constructor builds the engine, so startGet and startPost need getInstance to have been called
 * first. The remaining methods forward straight to DownloadEngine static methods.
 */
package com.nd.download;

import android.content.Context;

import java.net.HttpURLConnection;

public final class HttpManager {
	
	private static DownloadEngine engine;
	private static HttpManager instance = null;
	
	
	private HttpManager() {
		// The constructor replaces the static engine each time it runs, but getInstance runs it
		// only once.
		engine = new DownloadEngine();
	}
	
	public static int startGet(String url, String fallbackUrl, DownloadHandler handler, Context context) {
		return engine.startGet(url, fallbackUrl, handler, context);
	}
	
	public static int startPost(String url, byte[] body, ResponseBuffer callback, DownloadHandler handler, Context context) {
		return engine.startPost(url, body, callback, handler, context);
	}
	
	public static HttpManager getInstance() {
		if(instance == null) {
			instance = new HttpManager();
		}
		return instance;
	}
	
	public static String getMessage(int taskId) {
		return DownloadEngine.getMessage(taskId);
	}
	
	public static void bindHandler(int taskId, DownloadHandler handler) {
		DownloadEngine.bindHandler(taskId, handler);
	}
	
	public static HttpURLConnection getConnection(int connectionKey) {
		return DownloadEngine.getConnection(connectionKey);
	}
	
	public static void release() {
		DownloadEngine.release();
	}
}
