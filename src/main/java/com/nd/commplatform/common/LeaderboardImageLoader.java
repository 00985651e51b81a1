/*
 * ImageLoader for leaderboard icons. The base class checks the device store first and calls
 * request only on a miss, which downloads through IconDownloadTask with icon type 2. getInstance
 * creates one shared instance on the first call.
 */
package com.nd.commplatform.common;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.request2.IconDownloadTask;

/**
 * Leaderboard icons (act 52, icon type 2).
 */
public class LeaderboardImageLoader extends ImageLoader {

	private static LeaderboardImageLoader instance;

	public static LeaderboardImageLoader getInstance() {
		if (instance == null) {
			instance = new LeaderboardImageLoader();
		}
		return instance;
	}

	protected void request(String id, int size, String checksum, Context context, NdCallbackListener listener) {
		new IconDownloadTask().requestIcon(2, id, checksum, size, context, listener);
	}
}
