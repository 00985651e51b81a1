package com.nd.commplatform.protocol;

import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.constants.ServiceConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Reads one platform reply. Big-endian; str = u16 length + UTF-8 (DataInputStream.readUTF):
 * <pre>
 * 0   2  magic 'N' 'D'
 * 2   1  version (ServiceConstants.VERSION_ONE)
 * 3   1  flags, 0
 * 4   2  act (echo)
 * 6   4  result code: 0 ok, 2 session unknown or expired, other values by act (act*1000+n)
 * 10  str sessionId: set by a successful login, "" otherwise
 * ..  4  body length N, then N bytes body: a UTF-8 JSON object (N = 0 reads as {})
 * </pre>
 * A session id in the reply becomes PlatformConfig.sessionId (and the session key).
 */
public class ResponseParser {

	private boolean valid;
	private int resultCode = -3;
	private JSONObject body = new JSONObject();

	public ResponseParser(byte[] data) {
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			if (in.readByte() != 'N' || in.readByte() != 'D' || in.readByte() != ServiceConstants.VERSION_ONE) {
				return;
			}
			in.readByte();
			in.readShort();
			int code = in.readInt();
			String sessionId = in.readUTF();
			byte[] text = new byte[in.readInt()];
			in.readFully(text);
			if (in.available() != 0) {
				return;
			}
			if (text.length > 0) {
				body = new JSONObject(new String(text, ServiceConstants.ENCODING));
			}
			resultCode = code;
			valid = true;
			if (sessionId.length() > 0) {
				PlatformConfig.sessionId = sessionId;
				PlatformConfig.sessionKey = sessionId;
			}
		} catch (Exception e) {
			valid = false;
		}
	}

	public boolean isValid() {
		return valid;
	}

	public int getResultCode() {
		return resultCode;
	}

	public int getCode() {
		return getResultCode();
	}

	/** The value as text (objects and arrays as JSON text), or null when absent. */
	public String getString(String key) {
		Object value = body.opt(key);
		return value == null || value == JSONObject.NULL ? null : value.toString();
	}

	public String getValue(String key) {
		return getString(key);
	}

	/** The array under key (also when sent as JSON text), or null. */
	public JSONArray getJSONArray(String key) {
		Object value = body.opt(key);
		if (value instanceof JSONArray) {
			return (JSONArray) value;
		}
		try {
			return value instanceof String ? new JSONArray((String) value) : null;
		} catch (JSONException e) {
			return null;
		}
	}

	public JSONArray getArray(String key) {
		return getJSONArray(key);
	}

	public JSONArray getJsonArray(String key) {
		return getJSONArray(key);
	}

	public JSONObject getJson() {
		return body;
	}

	public String getBody() {
		return body.toString();
	}
}
