package com.vellazo.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the vellazo SDK's file helper: the text of a file bundled with the SDK (looked up
 * on the class path), or null when it is absent.
 */
public final class Utils {

	public static String getXmlFromFile(String name) {
		InputStream in = Utils.class.getClassLoader().getResourceAsStream(name);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buff = new byte[1024];
			int n;
			while ((n = in.read(buff)) != -1) {
				out.write(buff, 0, n);
			}
			in.close();
			return out.toString("utf-8");
		} catch (IOException e) {
			return null;
		}
	}
}
