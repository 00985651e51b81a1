package com.nd.commplatform.util;

import java.util.HashMap;

/**
 * The parameters of one request; RequestPacket sends them as a JSON object.
 */
public class RequestParams extends HashMap<String, String> {

	public void addParam(String key, String value) {
		put(key, value);
	}

	public void add(String key, String value) {
		put(key, value);
	}
}
