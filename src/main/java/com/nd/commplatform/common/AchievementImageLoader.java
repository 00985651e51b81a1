/*
 * ImageLoader for achievement icons. The base class checks the device store first and calls
 * request only on a miss, which downloads through IconDownloadTask with icon type 1. getInstance
 * creates one shared instance on the first call.
 */
package com.nd.commplatform.common;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.request2.IconDownloadTask;

/**
 * Achievement icons (act 52, icon type 1).
 */
public class AchievementImageLoader extends ImageLoader {

	private static AchievementImageLoader instance;

	public static AchievementImageLoader getInstance() {
		if (instance == null) {
			instance = new AchievementImageLoader();
		}
		return instance;
	}

	protected void request(String id, int size, String checksum, Context context, NdCallbackListener listener) {
		new IconDownloadTask().requestIcon(1, id, checksum, size, context, listener);
	}
}
