/*
 * Talks to the app server over HTTP GET. fetchVersionInfo reads the whole version reply and hands
 * it to JsonParser.parseVersion, while openRangeConnection and openQueryConnection return an open
 * connection whose body the caller reads. Each URL joins the server base path and an endpoint name
 * with a slash, and failures are reported by returning null rather than by throwing.
 */
package com.cymefen.wordtutor.network;

import android.util.Log;

import com.cymefen.wordtutor.model.VersionInfo;
import com.cymefen.wordtutor.parser.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

/**
 * 服务器交互通信类,从服务器获取服务器当前版本信息,返回给调用程序中.
 *
 */
public final class ServerClient {
	public static VersionInfo fetchVersionInfo() {
		VersionInfo versionInfo = null;

		// MessageFormat puts the two arguments into the {0} and {1} slots, giving the base path
		// followed by /getversion.
		String versionUrl = MessageFormat.format("http://{0}/{1}",
				"server.example:7500/app/index.php/app", "getversion");

		URL url = null;
		try {
			url = new URL(versionUrl);
			Log.e("url  startum=:", versionUrl);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		
		if (url !=null){
			HttpURLConnection conn = null;
			try {

				conn = (HttpURLConnection) url.openConnection();

				conn.setReadTimeout (10000);// 设置超时时间
				conn.setRequestProperty ("User-Agent",  "NetFox" );
				// getResponseCode is what sends the request; only a 200 reply goes on to reading
				// the body.
				Log.e("ResponseCode:", " ResponseCode:" + conn.getResponseCode());  //响应代码 200 表示一切正常
				if (conn.getResponseCode() != 200){
					conn = null ;
					Log.e("no to link server", "reponse code not 200");
				}
			} catch (IOException e) {
				e.printStackTrace();
				conn.disconnect();
				conn = null ;
			}

			if (conn != null) {
				InputStream inputStream = null;
				try {
					inputStream = conn.getInputStream(); // 获取服务器响应流

					byte[] buff = new byte[1024];
					int size = 0;

					if (inputStream != null) {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						while ((size = inputStream.read(buff)) != -1) {
							out.write(buff, 0, size);
						}
						if (out.size() > 0) {
							byte[] newBytes = out.toByteArray();

							// A body of exactly "false" means there is no version data; the
							// finally block still closes the stream and disconnects before null is
							// returned.
							if (new String(newBytes, "utf-8").trim().equals("false")){
								return null;
							}
							versionInfo = JsonParser.parseVersion(new String(newBytes, "utf-8").trim());
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					conn.disconnect();
				}
			}
		}
		// Also null if the URL, connection or read failed or the body was empty; otherwise
		// whatever JsonParser.parseVersion makes of the trimmed UTF-8 text.
		return versionInfo;
	}
	
	/**
	 * range is the part after "bytes=", so "1024-" asks for everything from byte 1024; with a
	 * range only a 206 reply is accepted, without one only 200. The caller owns the returned
	 * connection and must disconnect it.
	 */
	public static HttpURLConnection openRangeConnection(String filePath, String range) {
		
		String versionUrl = MessageFormat.format("http://{0}/{1}",
				"server.example:7500/app/index.php/app", filePath);
		
		// 声明远程连接
		HttpURLConnection conn = null ;
		URL url = null;
		try {
			url = new URL(versionUrl);
			Log.e("url  startum=:"+range, versionUrl);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		
		if (url !=null){
			try {

				conn = (HttpURLConnection) url.openConnection();

				conn.setReadTimeout (10000);// 设置超时时间
				conn.setRequestProperty ("User-Agent",  "NetFox" );
				if(range != null){
					conn.setRequestProperty("RANGE", "bytes=" + range);
				}
				Log.e("ResponseCode:", " ResponseCode:" + conn.getResponseCode());  //响应代码 200 表示一切正常
				if(range == null){
					if (conn.getResponseCode() != 200){
						conn = null ;
						Log.e("no to link server", "reponse code not 200");
					} else {
						Log.e("file range", "" + conn.getRequestProperty("Range"));//获取Range 对应的 Value
						Log.e("file length", "" + conn.getRequestProperty("Length"));//获取Length 对应的 Value
					}
				}else {	
					if(conn.getResponseCode() != 206){
						conn = null ;
						Log.e("no to link server", "reponse code not 206");
					}else {
						Log.e("file range", "" + conn.getRequestProperty("Range"));//获取Range 对应的 Value
						Log.e("file length", "" + conn.getRequestProperty("Length"));//获取Length 对应的 Value
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				conn.disconnect();
				conn = null ;
			}
		}
		return conn ;
	}
	
	/**
	 * msg is appended after "?" as given, so it must already be query-encoded; the read timeout
	 * here is 20 s against 10 s in the other methods, and only a 200 reply is returned.
	 */
	public static HttpURLConnection openQueryConnection(String filePath, String msg) {
		
		String baseUrl = MessageFormat.format("http://{0}/{1}",
				"server.example:7500/app/index.php/app", filePath);

		String versionUrl = baseUrl + "?" +msg;
		
		// 声明远程连接
		HttpURLConnection conn = null ;
		URL url = null;
		try {
			url = new URL(versionUrl);
			Log.e("url  startum=:"+msg, baseUrl);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		
		if (url !=null){
			try {

				conn = (HttpURLConnection) url.openConnection();

				conn.setReadTimeout (20000);// 设置超时时间
				conn.setRequestProperty ("User-Agent",  "NetFox" );
				Log.e("ResponseCode:", " ResponseCode:" + conn.getResponseCode());  //响应代码 200 表示一切正常
					if (conn.getResponseCode() != 200){
						conn = null ;
						Log.e("no to link server", "reponse code not 200");
					}
			} catch (IOException e) {
				e.printStackTrace();
				conn.disconnect();
				conn = null ;
			}
		}
		return conn ;
	}
}
