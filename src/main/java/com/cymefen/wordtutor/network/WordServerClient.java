/*
 * Downloads a text resource from a fixed source host by relative uri, retrying up to three times,
 * and returns it as trimmed UTF-8 text.
 */
package com.cymefen.wordtutor.network;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

public final class WordServerClient {

	public static String fetchSource(String uri){
		String source = null;
		URL url = null;
		try {
			url = new URL(MessageFormat.format("http://{0}/{1}",
					"home.putclub.com/source", uri));
			Log.e("url  WordTutorServer :", ""+MessageFormat.format("http://{0}/{1}",
					"home.putclub.com/source", uri));
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}

		if (url != null){
			int mTry = 0 ;
			Log.e("url  WordTutorServer :", "url  is not null");
			// Each attempt opens a new connection; getInputStream throws for HTTP error replies
			// such as 404, so those count as failed attempts and are retried.
			do {
				mTry++;
				HttpURLConnection conn =null ;
				try {
					conn = (HttpURLConnection) url.openConnection();
					// 连接服务器
					conn.setReadTimeout (20000);// 设置超时时间
					conn.setRequestProperty ("User-Agent",  "NetFox" );
					// 下载内容
					Log.e("url  WordTutorServer :", "url  getInputStream qian");
					InputStream is = conn .getInputStream();
					Log.e("url  WordTutorServer :", "url  getInputStream hou");
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte buff[] = new byte[1024];
					int size;
					while ( ( size = is .read(buff)) != -1) {
						bytes.write(buff, 0, size);
					}
					is.close();
					conn.disconnect();
					// only a fully read response counts as a result
					source  = new String(bytes.toByteArray(),  "utf-8"). trim();
					break ;
				}catch(IOException e) {
					e.printStackTrace();
					conn.disconnect();
				}
			} while(mTry < 3);
		}
		// When the URL is malformed or all three attempts fail, the literal "fail" is returned,
		// which looks the same as a body that reads exactly "fail".
		return source!= null ? source : "fail";
	}

}
