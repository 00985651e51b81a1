/*
 * ImageLoader for app icons. On a store miss, DownAppIconAction is sent only the id and checksum,
 * so the requested size never reaches the server. getInstance creates one shared instance on the
 * first call.
 */
package com.nd.commplatform.common;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.request.DownAppIconAction;

/**
 * App icons (act 14).
 */
public class AppImageLoader extends ImageLoader {

	private static AppImageLoader instance;

	public static AppImageLoader getInstance() {
		if (instance == null) {
			instance = new AppImageLoader();
		}
		return instance;
	}

	protected void request(String id, int size, String checksum, Context context, NdCallbackListener listener) {
		new DownAppIconAction().requestAppIcon(id, checksum, context, listener);
	}
}
