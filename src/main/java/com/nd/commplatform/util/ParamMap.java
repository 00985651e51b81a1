package com.nd.commplatform.util;

import java.util.HashMap;

/**
 * The parameters of one request; RequestPacket sends them as a JSON object.
 */
public class ParamMap extends HashMap<String, String> {

	public void add(String key, String value) {
		put(key, value);
	}

	public void putParam(String key, String value) {
		put(key, value);
	}
}
