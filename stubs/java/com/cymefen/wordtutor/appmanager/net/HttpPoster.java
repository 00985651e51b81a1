package com.cymefen.wordtutor.appmanager.net;

import com.cymefen.wordtutor.network.HttpFormPoster;

/**
 * Stand-in for the appmanager pay plug-in's HTTP helper: posts a form body and returns the reply
 * text, through the app's own HttpFormPoster.
 */
public final class HttpPoster {

	public static String post(String url, String body) {
		return HttpFormPoster.postForm(url, body);
	}
}
