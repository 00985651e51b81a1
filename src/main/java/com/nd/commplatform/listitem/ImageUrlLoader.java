/*
 * Loads an image from an address into one ImageView on an ImageDownloadThread and shows the
 * default portrait while it waits. Results come back through ImageLoadHandler, and a static cache
 * keyed by address lets repeated addresses skip the download.
 */
package com.nd.commplatform.listitem;

import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.nd.commplatform.res.DrawableRes;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

final class ImageUrlLoader {

	/**
	 * Shared by every loader and written from download threads, hence the synchronized wrapper;
	 * keys are held weakly.
	 */
	static Map cache = Collections.synchronizedMap(new WeakHashMap());
	
	int loadState = 1;//0-loaded; 1-not loaded;
	ImageView imageView;
	String url;
	private Thread loaderThread;
	Handler handler = new ImageLoadHandler(this);
	
	public ImageUrlLoader(ImageView imageView) {
		this.imageView = imageView;
	}
	
	private void showPlaceholder() {
		imageView.setImageResource(DrawableRes.default_portrait);
	}
	
	/**
	 * Drops queued results of both message kinds and interrupts a running download, whose thread
	 * posts nothing once it sees the interrupt.
	 */
	private void cancelLoading() {
		url = null;
		loadState = 1;
		handler.removeMessages(0);
		handler.removeMessages(1);
		if (loaderThread != null  && loaderThread.isAlive()) {
			loaderThread.interrupt();
		}
		loaderThread = null;
	}
	
	public final void reset() {
		cancelLoading();
		showPlaceholder();
	}
	
	/**
	 * 
	 * @param nextUrl
	 * @return true if no load is started
	 */
	public final boolean loadUrl(String nextUrl) {
		
		if (nextUrl == null) {
			Log.d("LoadImageUrlHelper", "load error: null url.");
			return true;
		}
		//是否重复
		if (nextUrl != null && nextUrl.equals(url) && loadState == 0) {
			return true;
		}
		
		cancelLoading();
		showPlaceholder();
		this.url = nextUrl;
		loaderThread = new ImageDownloadThread(this, url);
		loaderThread.start();
		return false;
	}

}
