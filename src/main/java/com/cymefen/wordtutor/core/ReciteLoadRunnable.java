/*
 * Loads the recite word tests from the server and signals ReciteHandler. It sends code 2 after
 * activity.words is set, and code 1 when the response is null or "fail", lacks a '[', or fails to
 * parse.
 */
package com.cymefen.wordtutor.core;

import android.util.Log;

import com.cymefen.wordtutor.network.WordServerClient;
import com.cymefen.wordtutor.parser.JsonParser;

final class ReciteLoadRunnable implements Runnable {
	// 受信WTReciteActivity对象
	final WTReciteActivity activity;

	ReciteLoadRunnable(final WTReciteActivity theWTReciteActivity) {
		this.activity = theWTReciteActivity;
	}

	@Override
	public final void run() {
		// 受信服务器请求返回数据
		final String back = WordServerClient
				.fetchSource("space_bdc_android_api.php");
		Log.e("back", String.valueOf(back));
		if (back == null || back.equals("fail")) {
			activity.handler.sendEmptyMessage(1);
		} else {
			// 对返回的数据 进行切分
			final int pos = back.indexOf("[");
			// Without a '[' there is nothing to parse, so it reports code 1 and stops. Otherwise
			// the text before the bracket is cut, turning abc[...] into [...].
			if (pos == -1) {
				activity.handler.sendEmptyMessage(1);
				return;
			}
			final String handled = back.substring(pos);
			Log.e("handled", handled);
			activity.words = JsonParser.parseTests(handled);
			if (activity.words == null) {
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendEmptyMessage(2);
			}
		}
	}
}
