package com.nd.download;

import java.io.ByteArrayOutputStream;

/**
 * Collects the body of one POST reply; DownloadEngine writes into it before the complete message.
 */
public class ResponseBuffer extends ByteArrayOutputStream {

	public synchronized byte[] getData() {
		return toByteArray();
	}

	public byte[] getBytes() {
		return getData();
	}
}
