package com.nd.common.codec;

import android.util.Base64;

/** Base64 (RFC 4648) text of image data in replies. */
public class TextDecoder {

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}
}
