/*
 * ImageLoader for third-party platform icons. The base class checks the device store first and
 * calls request only on a miss, which downloads through IconDownloadTask with icon type 3.
 * getInstance creates one shared instance on the first call.
 */
package com.nd.commplatform.common;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.request2.IconDownloadTask;

/**
 * Third-party platform icons (act 52, icon type 3).
 */
public class ThirdPlatformImageLoader extends ImageLoader {

	private static ThirdPlatformImageLoader instance;

	public static ThirdPlatformImageLoader getInstance() {
		if (instance == null) {
			instance = new ThirdPlatformImageLoader();
		}
		return instance;
	}

	protected void request(String id, int size, String checksum, Context context, NdCallbackListener listener) {
		new IconDownloadTask().requestIcon(3, id, checksum, size, context, listener);
	}
}
