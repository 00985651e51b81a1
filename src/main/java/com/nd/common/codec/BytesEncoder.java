package com.nd.common.codec;

import android.util.Base64;

/** Base64 (RFC 4648, no line breaks) of image data sent in requests. */
public class BytesEncoder {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
