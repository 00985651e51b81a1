/*
 * Sends form fields such as ms_id, indent and channel to endpoints on the app server. Each call
 * builds an unencoded form string and sends it through the private postRequest or through
 * HttpFormPoster.postForm. For all calls but getAdPrice, parseResult turns the reply into 1 for
 * "true", 0 for "false" and -1 for anything else, including a failed request.
 */
package com.cymefen.wordtutor.network;

import android.content.Context;
import android.util.Log;

import com.cymefen.wordtutor.util.AppUtil;
import com.cymefen.wordtutor.util.UpdateManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class ScoreClient {

	/**
	 * Unlike HttpFormPoster.postForm it always enables output and writes content, so content must
	 * not be null; returns the trimmed body, or null on a malformed URL or I/O error.
	 */
	private static String postRequest(String address, String content) {
		StringBuffer stringBuffer = null;
		URL url;
		try {
			url = new URL(address);
			URLConnection connection = url.openConnection();

			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");

			connection.setDoOutput(true);
			connection.setDoInput(true);

			PrintWriter out = new PrintWriter(connection.getOutputStream());

			out.write(content);
			out.flush();
			out.close();

			InputStream inputStream = connection.getInputStream();
			stringBuffer = new StringBuffer();
			int size = 0;
			byte[] buff = new byte[1024];
			while ((size = inputStream.read(buff)) != -1) {
				byte[] newBytes = new byte[size];
				for (int i = 0; i < size; i++) {
					newBytes[i] = buff[i];
				}
				String str = new String(newBytes, "utf-8").trim();
				stringBuffer.append(str);

			}
			inputStream.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
			stringBuffer = null;
		} catch (IOException e) {
			e.printStackTrace();
			stringBuffer = null;
		}

		return stringBuffer != null ? stringBuffer.toString() : null;
	}

	/**
	 * Returns true only when the server answers "true"; "false", any other reply and a failed
	 * request all give false.
	 */
	public static boolean updateData(String key, String num, Context context) {
		boolean result = false;
		String channel = UpdateManager.getChannelId(context);
		String address = "http://server.example:7500/app/index.php/app/upDataNew";

		// With key "k1", num "3" and channel "c" the body is ms_id=k1&indent=3&status=1&channel=c.
		String message = "ms_id=" + key + "&indent=" + num + "&status=1&channel="
				+ channel;

		Log.e("address", address);
		Log.e("message", message);

		String back = postRequest(address, message);
		int backValue = parseResult(back);
		if (backValue == 1) {
			result = true;
		} else if (backValue == 0) {
			result = false;
		} else if (backValue == -1) {
			result = false;
		}

		return result;
	}

	/**
	 * score is sent in the type field; the result is parseResult's 1, 0 or -1.
	 */
	public static int uploadScore(String key, String num, Context context,
			String score) {
		String channel = UpdateManager.getChannelId(context);
		String address = "http://server.example:7500/app/index.php/app/upScoreData";

		String message = "ms_id=" + key + "&indent=" + num + "&channel="
				+ channel + "&type=" + score;

		Log.e("upScoreDataaddress", address);
		Log.e("upScoreDatamessage", message);

		String back = HttpFormPoster.postForm(address, message);
		Log.e("upScoreData", "back:" + back);
		return parseResult(back);
	}

	public static int queryJudgeData(String key, String num) {
		String address = "http://server.example:7500/app/index.php/app/judData";

		String msg = "ms_id=" + key + "&indent=" + num;

		String back = postRequest(address, msg);
		int ret = parseResult(back);
		return ret;
	}

	/**
	 * Returns the raw reply body, or null if the request failed; nothing is parsed here.
	 */
	public static String getAdPrice(String channel, Context context) {
		String address = "http://server.example:7500/app/index.php/app/getAdPriceNew";

		String message = "channel=" + channel + "&version="
				+ AppUtil.getVersionCode(context);
		String back = postRequest(address, message);

		return back;
	}

	public static int queryScoreStatus(String key, String num) {
		String address = "http://server.example:7500/app/index.php/app/judScoreData";

		String message = "ms_id=" + key + "&indent=" + num;
		String back = HttpFormPoster.postForm(address, message);
		Log.e("getScoreStatus", "back:" + back);
		return parseResult(back);
	}

	/**
	 * The comparison is exact and case-sensitive, so a reply of "TRUE" maps to -1.
	 */
	private static int parseResult(String result) {
		if (result != null) {
			if (result.equals("true")) {
				return 1;
			} else if (result.equals("false")) {
				return 0;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}
}
