/*
 * ImageLoader for user portraits. On a store miss, DownHeadIconAction receives the id, the size as
 * decimal text (64 becomes "64") and the checksum. getInstance creates one shared instance on the
 * first call.
 */
package com.nd.commplatform.common;

import android.content.Context;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.request.DownHeadIconAction;

/**
 * Users' portraits (act 13).
 */
public class PortraitImageLoader extends ImageLoader {

	private static PortraitImageLoader instance;

	public static PortraitImageLoader getInstance() {
		if (instance == null) {
			instance = new PortraitImageLoader();
		}
		return instance;
	}

	protected void request(String id, int size, String checksum, Context context, NdCallbackListener listener) {
		new DownHeadIconAction().request(id, String.valueOf(size), checksum, context, listener);
	}
}
