/*
 * Applies download results on the handler's thread. Message 0 marks the loader as loaded and shows
 * the drawable; any other message only logs the address that failed.
 */
package com.nd.commplatform.listitem;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ImageLoadHandler extends Handler {
	final ImageUrlLoader owner;

	ImageLoadHandler(ImageUrlLoader imageUrlLoader) {
		owner = imageUrlLoader;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Set even when the drawable is null, so a later loadUrl with the same address starts
			// nothing.
			owner.loadState = 0;
			Drawable drawable = (Drawable) msg.obj;
			if (drawable != null) {
				owner.imageView.setImageDrawable(drawable);
			}
			break;
		default:
			if (owner.url != null) {
				Log.d("LoadImageUrlHelper", "Load Fail:" + owner.url);
			}
			break;
		}

	}
}
