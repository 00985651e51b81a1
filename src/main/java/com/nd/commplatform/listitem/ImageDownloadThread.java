package com.nd.commplatform.listitem;

import android.graphics.drawable.Drawable;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

final class ImageDownloadThread extends Thread {
	final ImageUrlLoader owner;
	private final String url;

	ImageDownloadThread(ImageUrlLoader imageUrlLoader, String nextUrl) {
		owner = imageUrlLoader;
		url = nextUrl;
	}

	public final void run() {
		// Runs off the handler's thread; the result goes back through the owner's handler, so the
		// view is touched only there. A thread interrupted by a newer load posts nothing.
		Message message = owner.handler.obtainMessage();
		try {
			Drawable drawable = (Drawable) ImageUrlLoader.cache.get(url);
			// A cache hit skips the network; only a miss downloads and stores the drawable.
			if (drawable == null) {
				drawable = Drawable.createFromStream(
						(InputStream) new URL(url).getContent(), "name");
				ImageUrlLoader.cache.put(new String(url), drawable);
			}
			message.what = 0;
			message.obj = drawable;
		} catch (MalformedURLException e) {
			message.what = 1;
		} catch (IOException e) {
			message.what = 1;
		}
		if (!isInterrupted()) {
			owner.handler.sendMessage(message);
		}
	}
}
