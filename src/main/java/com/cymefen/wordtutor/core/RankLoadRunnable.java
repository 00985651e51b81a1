/*
 * Fetches the ranking data from the word server, parses it into activity.rankList and reports to
 * the activity's handler. It sends code 2 when a list was parsed. It sends code 1 for a null or
 * "fail" response, a response with no '{', or a parse that returns null.
 */
package com.cymefen.wordtutor.core;

import android.util.Log;

import com.cymefen.wordtutor.network.WordServerClient;
import com.cymefen.wordtutor.parser.JsonParser;

final class RankLoadRunnable implements Runnable {
	// 受信WTRankHomeActivity对象
	final WTRankHomeActivity activity;

	RankLoadRunnable(final WTRankHomeActivity theWTRankHomeActivity) {
		this.activity = theWTRankHomeActivity;
	}

	@Override
	public final void run() {
		// 受信服务器请求返回数据
		final String back = WordServerClient
				.fetchSource("bdc_app/rank_android_api.php");
		if (back == null || back.equals("fail")) {
			activity.handler.sendEmptyMessage(1);
		} else {
			// 对返回的数据 进行切分
			final int pos = back.indexOf("{");
			// Text before the first brace is dropped: a response of abc{...} hands {...} to the
			// parser.
			if (pos != -1) {
				final String handled = back.substring(back.indexOf("{"));
				Log.e("handled", handled);
				// The list is stored before message 2 is sent, so the handler finds it already
				// set.
				activity.rankList = JsonParser.parseWordDayList(handled);
				if (activity.rankList == null) {
					activity.handler.sendEmptyMessage(1);
				} else {
					activity.handler.sendEmptyMessage(2);
				}
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		}
	}
}
