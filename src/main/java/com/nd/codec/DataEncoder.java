package com.nd.codec;

import android.util.Base64;

/** Base64 (RFC 4648, no line breaks, ASCII bytes) of image data sent in requests. */
public class DataEncoder {

	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}
}
