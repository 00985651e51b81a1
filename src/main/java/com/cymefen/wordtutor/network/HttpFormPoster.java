/*
 * Posts a form body with a generic browser user agent and returns the response body as one string,
 * or null when the URL is malformed or any I/O step fails.
 */
package com.cymefen.wordtutor.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class HttpFormPoster {
	
	public static String postForm(String address, String content) {
		StringBuffer stringBuffer = null;
		URL url;
		try {
			url = new URL(address);
			URLConnection connection = url.openConnection();
			connection.setRequestProperty("accept", "*/*");
			connection.setRequestProperty("connection", "Keep-Alive");
			connection.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
			// Output is switched on only when there is a body to write.
			if (null != content) {
				connection.setDoOutput(true);
			}
			connection.setDoInput(true);

			PrintWriter out = new PrintWriter(connection.getOutputStream());
			if (null != content) {
				out.write(content);
				out.flush();
			}
			out.close();

			InputStream inputStream = connection.getInputStream();
			try {
				stringBuffer = new StringBuffer();
				int size = 0;
				byte[] buff = new byte[1024];
				// Each chunk of up to 1024 bytes is decoded and trimmed on its own, so whitespace
				// at chunk edges is dropped; a reply "true\n" comes back as "true".
				while ((size = inputStream.read(buff)) != -1) {
					byte[] newBytes = new byte[size];
					for (int i = 0; i < size; i++) {
						newBytes[i] = buff[i];
					}
					String str = new String(newBytes, "utf-8").trim();
					stringBuffer.append(str);
				}
			} finally {
				// Closing in finally frees the stream even when a read fails; that IOException
				// still reaches the catch below and yields null.
				inputStream.close();
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
			stringBuffer = null;
		} catch (IOException e) {
			e.printStackTrace();
			stringBuffer = null;
		}
		
		return stringBuffer != null ? stringBuffer.toString() : null;
	}

}
